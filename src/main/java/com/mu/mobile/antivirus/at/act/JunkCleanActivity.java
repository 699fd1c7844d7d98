/*
 * Shows how much junk CleanHelper reports and, on a button press, deletes it on a named background
 * executor. Back on the main thread it records a score action and opens ResultSafetyActivity with
 * the bytes cleaned. The size is read once in onCreate, so the summary does not change while the
 * screen is open. onClick reaches openResultPage only through runOnUiThread, and only if the
 * activity is not finishing by then.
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

import mbat.BaseScanActivity;
import mbat.CleanHelper;
import mbat.NamedExecutor;
import mbat.ScoreManager;
import mbat.Utils;

/**
 * Shows the size of the junk CleanHelper finds; the button deletes it and opens the result page
 * with the bytes cleaned.
 */
public class JunkCleanActivity extends BaseScanActivity implements View.OnClickListener {
    /**
     * Kept as a field so onClick can disable it; nothing here enables it again, so one press
     * starts at most one clean.
     */
    private ProgressButton cleanButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_junk_clean);
        long size = CleanHelper.getInstance().getJunkSize();
        ((TextView) findViewById(R.id.tv_junk_clean_summary)).setText(getString(R.string.tools_junk_found, Utils.formatSizeNumber(size), Utils.formatSizeUnit(size)));
        cleanButton = (ProgressButton) findViewById(R.id.btn_junk_clean);
        cleanButton.setBtnTitle(getString(R.string.tools_junk_clean));
        cleanButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Disabled first so a second tap cannot queue another clean while the first is still
        // deleting files.
        cleanButton.setEnabled(false);
        // File deletion runs off the main thread; the result page opens on it.
        NamedExecutor.get("junk clean").execute(new Runnable() {
            @Override
            public void run() {
                // Final so the UI-thread runnable below can read the count.
                final long cleaned = CleanHelper.getInstance().cleanJunk();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The user may have left while files were being deleted; the result page
                        // is then not opened.
                        if (!isFinishing()) {
                            openResultPage(cleaned);
                        }
                    }
                });
            }
        });
    }

    private void openResultPage(long cleaned) {
        // The score action gets whole megabytes: 5,242,880 bytes / 1,048,576 = 5. Integer division
        // makes anything under 1 MB count as 0.
        ScoreManager.getInstance(this).recordValidAction("IS_CLEAN_SCORE", cleaned / (1024 * 1024));
        Intent intent = new Intent(this, ResultSafetyActivity.class);
        // ResultSafetyActivity picks its CLEAN branch from this type and reads the byte count
        // under Booster.CleanSpace.
        intent.putExtra(Constant.ProcessKey.ProcessType, AppEntity.ProcessType.CLEAN);
        intent.putExtra(Constant.ProcessKey.Booster.CleanSpace, cleaned);
        openResult(intent);
    }
}
