/*
 * Counts the packages ProcessManager says can be ended and shows that count. On a button press it
 * ends each of them and opens ResultSafetyActivity with the memory freed and the memory in use.
 * The list is fetched once in onCreate, and onClick works on that same list. Memory is sampled
 * with ActivityManager before and after the loop, all on the main thread.
 */
package com.mu.mobile.antivirus.at.act;

import android.app.ActivityManager;
import android.content.Context;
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
import mbat.ProcessManager;
import mbat.ScoreManager;
import mbat.SpUtils;

/**
 * Lists how many background apps run; the button ends them (not the ignored ones) and opens the
 * result page with the memory freed and in use.
 */
public class PhoneBoostActivity extends BaseScanActivity implements View.OnClickListener {
    /**
     * Filled in onCreate; onClick relies on it having been set.
     */
    private List<String> packages;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_boost);
        packages = ProcessManager.getEndablePackages(this);
        ((TextView) findViewById(R.id.tv_phone_boost_summary)).setText(getString(R.string.tools_boost_found, packages.size()));
        ProgressButton button = (ProgressButton) findViewById(R.id.btn_phone_boost);
        button.setBtnTitle(getString(R.string.tools_boost));
        button.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        // Available memory before anything is ended, the baseline for the freed amount.
        ActivityManager.MemoryInfo before = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(before);
        for (String pkg : packages) {
            ProcessManager.killProcess(this, pkg);
        }
        ActivityManager.MemoryInfo after = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(after);
        // Records when this boost ran, under the key PHONE_BOOST_LAST_TIME.
        SpUtils.putLong(this, "PHONE_BOOST_LAST_TIME", System.currentTimeMillis());
        // This score action counts the packages ended, not bytes.
        ScoreManager.getInstance(this).recordValidAction("IS_BOOST_SCORE", packages.size());
        Intent intent = new Intent(this, ResultSafetyActivity.class);
        intent.putExtra(Constant.ProcessKey.ProcessType, AppEntity.ProcessType.PHONE_BOOST);
        // Freed memory is the rise in available memory, floored at 0. If available memory went
        // from 1,200 MB to 1,150 MB, the page shows 0 rather than a negative size.
        intent.putExtra(Constant.ProcessKey.PhoneBoost.CleanSpace, Math.max(0L, after.availMem - before.availMem));
        // Memory in use after the boost is total minus available, e.g. 3,000 MB - 1,200 MB = 1,800
        // MB.
        intent.putExtra(Constant.ProcessKey.PhoneBoost.UseMemory, after.totalMem - after.availMem);
        openResult(intent);
    }
}
