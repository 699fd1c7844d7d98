/*
 * Renders one result page, choosing the title and detail text from the ProcessType extra. It fills
 * the format strings with the values each tool put in the intent. A missing type or missing extras
 * fall back to the security-scan texts. The activity stays registered with EventBus for its whole
 * life, so a HideSafeResultActivity event posted elsewhere can close it.
 */
package com.mu.mobile.antivirus.at.act;

import android.os.Bundle;
import android.widget.TextView;

import com.anti.security.constant.Constant;
import com.anti.security.entity.AppEntity;
import com.anti.security.event.ScanResultEvent;
import com.mu.mobile.antivirus.R;

import de.greenrobot.event.EventBus;
import mbat.BaseActivity;
import mbat.Utils;

/**
 * The result page of every tool: a title for the ProcessType and the values its extras carry.
 * Finishes when a newer result page is about to open (HideSafeResultActivity).
 */
public class ResultSafetyActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result_safety);
        // Paired with the unregister in onDestroy; without that, the default bus would keep
        // holding this activity after it is gone.
        EventBus.getDefault().register(this);
        // With no extras an empty Bundle is used, so every lookup below returns null or 0 instead
        // of throwing.
        Bundle extras = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
        AppEntity.ProcessType type = (AppEntity.ProcessType) extras.getSerializable(Constant.ProcessKey.ProcessType);
        TextView title = (TextView) findViewById(R.id.tv_result_title);
        TextView detail = (TextView) findViewById(R.id.tv_result_detail);
        // A missing type is shown as a security scan, with the same texts as the default branch.
        if (type == null) {
            type = AppEntity.ProcessType.SECURITY_SCAN;
        }
        switch (type) {
            case CLEAN: {
                // Read through number so that both int and long extras work.
                long cleaned = number(extras, Constant.ProcessKey.Booster.CleanSpace);
                title.setText(R.string.tools_title_clean);
                detail.setText(getString(R.string.tools_result_clean, Utils.formatSizeNumber(cleaned), Utils.formatSizeUnit(cleaned)));
                break;
            }
            case PHONE_BOOST: {
                long freed = number(extras, Constant.ProcessKey.PhoneBoost.CleanSpace);
                long used = number(extras, Constant.ProcessKey.PhoneBoost.UseMemory);
                title.setText(R.string.tools_title_boost);
                detail.setText(getString(R.string.tools_result_boost, Utils.formatSizeNumber(freed), Utils.formatSizeUnit(freed),
                        Utils.formatSizeNumber(used), Utils.formatSizeUnit(used)));
                break;
            }
            case BATTERY:
                title.setText(R.string.tools_title_battery);
                // getInt yields 0 for any battery key that was not put, so a missing value shows
                // as 0.
                detail.setText(getString(R.string.tools_result_battery,
                        extras.getInt(Constant.ProcessKey.Battery.SaveTimeHour), extras.getInt(Constant.ProcessKey.Battery.SaveTimeMinute),
                        extras.getInt(Constant.ProcessKey.Battery.PhoneTimeOn), extras.getInt(Constant.ProcessKey.Battery.WifiTimeOn),
                        extras.getInt(Constant.ProcessKey.Battery.VidioTimeOn)));
                break;
            case CPU_COOLER:
                // The cooler hands on texts with the unit; the home card's cooldown hands on ints.
                title.setText(R.string.tools_title_cpu);
                // extras.get keeps whichever type was put, and String.valueOf turns an Integer 45
                // or a String alike into text.
                detail.setText(getString(R.string.tools_result_cpu, String.valueOf(extras.get(Constant.ProcessKey.CpuClean.CPUTempRature)),
                        String.valueOf(extras.get(Constant.ProcessKey.CpuClean.CPUDropedTempRature))));
                break;
            default:
                title.setText(R.string.tools_title_security);
                detail.setText(R.string.tools_result_security);
                break;
        }
    }

    /**
     * A size extra put as int (home card cooldown) or long (the tool screens).
     */
    private static long number(Bundle extras, String key) {
        // A boxed number of any type is widened to long, e.g. Integer 2048 becomes 2048L. A
        // missing key, a null or a non-number value gives 0.
        Object value = extras.get(key);
        return value instanceof Number ? ((Number) value).longValue() : 0L;
    }

    /**
     * EventBus calls this on the main thread for each posted HideSafeResultActivity event while
     * this activity is registered.
     */
    public void onEventMainThread(ScanResultEvent.HideSafeResultActivity event) {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy so no event reaches an activity that is being torn
        // down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
