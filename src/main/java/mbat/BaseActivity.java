package mbat;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.anti.security.constant.Constant;

/**
 * Base of the app's screens: reads where the screen was opened from and keeps itself in the
 * list that ExitHelper finishes.
 */
public class BaseActivity extends AppCompatActivity {
    /**
     * Constant.ProcessKey.ProcessTypeFromSource of the start intent, or of the latest new intent;
     * -1 until read or when absent.
     */
    protected int processSource = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ExitHelper.getInstance().add(this);
        handleStartIntent(getIntent());
    }

    @Override
    protected void onDestroy() {
        ExitHelper.getInstance().remove(this);
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleStartIntent(intent);
    }

    protected void handleStartIntent(Intent intent) {
        if (intent != null) {
            processSource = intent.getIntExtra(Constant.ProcessKey.ProcessTypeSource, -1);
        }
    }

    protected boolean isMainActivity() {
        return false;
    }

    protected boolean hasCustomToolbar() {
        return false;
    }
}
