package mbat;

import android.content.Intent;
import android.os.Bundle;

import com.anti.security.constant.Constant;
import com.anti.security.event.ScanResultEvent;
import de.greenrobot.event.EventBus;

/**
 * Base of the tool screens that end on a result page.
 */
public class BaseScanActivity extends BaseActivity {
    /**
     * Where the screen was opened from (Constant.ProcessKey.ProcessTypeFromSource); handed on to
     * the result page.
     */
    protected int processTypeSource = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prepareResultPage(getIntent());
    }

    /**
     * Called from onCreate with the start intent.
     */
    protected void prepareResultPage(Intent intent) {
        processTypeSource = intent.getIntExtra(Constant.ProcessKey.ProcessTypeSource, -1);
    }

    /**
     * Closes any open result page, opens the given one in place of this screen.
     */
    protected void openResult(Intent intent) {
        EventBus.getDefault().post(new ScanResultEvent.HideSafeResultActivity());
        intent.putExtra(Constant.ProcessKey.ProcessTypeSource, processTypeSource);
        startActivity(intent);
        overridePendingTransition(0, 0);
        finish();
    }

    /**
     * Leaves the screen, back to the home screen that opened it.
     */
    protected void goBack() {
        finish();
    }
}
