/*
 * Reads the package list once in onCreate and keeps it, so the button acts on the apps counted on
 * screen, not on any that start later. A click stops each package and records the time and a score
 * action. It then puts the saved hours and minutes and the usage times into extras under the
 * Battery keys and hands the intent to openResult.
 */
package com.mu.mobile.antivirus.at.act;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.anti.security.constant.Constant;
import com.anti.security.entity.AppEntity;
import com.mu.mobile.antivirus.R;
import com.mu.mobile.antivirus.at.v.ProgressButton;

import java.util.List;

import mbat.BaseScanActivity;
import mbat.BatteryInfo;
import mbat.ProcessManager;
import mbat.ScoreManager;
import mbat.SpUtils;

/**
 * Lists how many background apps drain the battery; the button stops them (not the ignored ones)
 * and opens the result page with the time saved and the usage times BatteryInfo gives.
 */
public class BatterySaverActivity extends BaseScanActivity implements View.OnClickListener {
    /**
     * Set in onCreate; onClick relies on it being non-null.
     */
    private List<String> packages;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_battery_saver);
        packages = ProcessManager.getEndablePackages(this);
        ((TextView) findViewById(R.id.tv_battery_saver_summary)).setText(getString(R.string.tools_battery_found, packages.size()));
        ProgressButton button = (ProgressButton) findViewById(R.id.btn_battery_saver);
        button.setBtnTitle(getString(R.string.tools_battery_save));
        button.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Uses the list read at onCreate, so it stops exactly the count the summary showed.
        for (String pkg : packages) {
            ProcessManager.killProcess(this, pkg);
        }
        // Stores when the saver last ran, in milliseconds since the epoch.
        SpUtils.putLong(this, "Battery_LAST_TIME", System.currentTimeMillis());
        // The action's amount is the number of packages stopped, so it is 0 when the list was
        // empty.
        ScoreManager.getInstance(this).recordValidAction("IS_BATTERY_SCORE", packages.size());
        // Index 0 is read as hours and index 1 as minutes, so the list needs at least two entries.
        List<Integer> saveTime = BatteryInfo.getSaveTime(this);
        Intent intent = new Intent(this, ResultSafetyActivity.class);
        intent.putExtra(Constant.ProcessKey.ProcessType, AppEntity.ProcessType.BATTERY);
        // Marks the result page as reached after a run, not an empty one.
        intent.putExtra(Constant.ProcessKey.Battery.BatteryScanType, Constant.DoneWithType.SCANED);
        intent.putExtra(Constant.ProcessKey.Battery.SaveTimeHour, saveTime.get(0));
        intent.putExtra(Constant.ProcessKey.Battery.SaveTimeMinute, saveTime.get(1));
        intent.putExtra(Constant.ProcessKey.Battery.PhoneTimeOn, BatteryInfo.getPhoneTime(this));
        intent.putExtra(Constant.ProcessKey.Battery.WifiTimeOn, BatteryInfo.getWifiTime(this));
        intent.putExtra(Constant.ProcessKey.Battery.VidioTimeOn, BatteryInfo.getVideoTime(this));
        openResult(intent);
    }
}
