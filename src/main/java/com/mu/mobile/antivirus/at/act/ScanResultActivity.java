/*
 * Shows what ScanManager holds from the last security scan: virus and risky apps as text rows, the
 * privacy record count, the junk size and the problem total in the title. onCreate records the
 * problem count as a score action once. onResume redraws every view from ScanManager, so results
 * changed by the history or junk screens show when the user comes back. Back and the toolbar's up
 * arrow both go to MainActivity with a score-dialog request instead of just closing the page.
 */
package com.mu.mobile.antivirus.at.act;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.anti.security.constant.Constant;
import com.anti.security.event.ScanResultEvent;
import com.anti.security.mgr.ScanManager;
import com.dr.avl.entity.info.AppInfo;
import com.mu.mobile.antivirus.R;

import java.util.Map;

import de.greenrobot.event.EventBus;
import mbat.BaseActivity;
import mbat.ScoreManager;
import mbat.Utils;

/**
 * What the last security scan found: the virus and risky apps, the privacy records and the junk
 * size. The privacy item opens BrowsingHistoryActivity; the junk item opens JunkCleanActivity.
 */
public class ScanResultActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Request code for BrowsingHistoryActivity; onActivityResult checks only the result code, not
     * this request code.
     */
    private static final int REQUEST_HISTORY = 1;
    private TextView titleText;
    private LinearLayout virusList;
    private LinearLayout riskList;
    private TextView privacyText;
    private TextView junkText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_result);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.scan_result);
        // The layout supplies its own Toolbar, which becomes the support action bar with a back
        // arrow; hasCustomToolbar returns true to match.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back);
        titleText = findViewById(R.id.tv_result_title);
        virusList = findViewById(R.id.ll_virus);
        riskList = findViewById(R.id.ll_risk);
        privacyText = findViewById(R.id.tv_privacy);
        junkText = findViewById(R.id.tv_junk);
        privacyText.setOnClickListener(this);
        junkText.setOnClickListener(this);
        // Recorded once each time the screen is created, with the count at that moment; later
        // refreshes in onResume do not record again.
        ScoreManager.getInstance(this).recordValidAction("IS_SECURITY_SCORE", problemCount());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Redraws on every return, e.g. after JunkCleanActivity or BrowsingHistoryActivity finish.
        refresh();
    }

    /**
     * How many problems the results hold.
     */
    private int problemCount() {
        ScanManager scan = ScanManager.getInstance();
        // Privacy records and junk are not counted: 2 virus apps, 1 extra danger and 3 risks give
        // 6.
        return scan.getVirusApps().size() + scan.getExtraDangerCount() + scan.getRiskCount();
    }

    private void refresh() {
        ScanManager scan = ScanManager.getInstance();
        showApps(virusList, scan.getVirusApps());
        showApps(riskList, scan.getRiskApps());
        privacyText.setText(getString(R.string.scan_result_privacy, scan.getPrivacyCount()));
        long junk = scan.getJunkSize();
        junkText.setText(getString(R.string.scan_result_junk, Utils.formatSizeNumber(junk), Utils.formatSizeUnit(junk)));
        titleText.setText(getString(R.string.scan_result_problems, problemCount()));
    }

    private void showApps(LinearLayout list, Map<String, AppInfo> apps) {
        // Cleared first so repeated refreshes do not stack duplicate rows.
        list.removeAllViews();
        // An empty map gets a single "none" row, and the loop below then adds nothing.
        if (apps.isEmpty()) {
            TextView row = new TextView(this);
            row.setText(R.string.scan_result_none);
            list.addView(row);
        }
        for (AppInfo app : apps.values()) {
            TextView row = new TextView(this);
            row.setPadding(0, 8, 0, 8);
            // Each row shows the app name, with the package name on the line below.
            row.setText(app.getAppName() + "\n" + app.getPackageName());
            list.addView(row);
        }
    }

    @Override
    protected boolean hasCustomToolbar() {
        return true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_privacy:
                startActivityForResult(new Intent(this, BrowsingHistoryActivity.class), REQUEST_HISTORY);
                break;
            case R.id.tv_junk:
                Intent intent = new Intent(this, JunkCleanActivity.class);
                // Passes this screen's processSource on to the junk screen under
                // ProcessTypeSource.
                intent.putExtra(Constant.ProcessKey.ProcessTypeSource, processSource);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // BrowsingHistoryActivity returns 33 after clearing or ignoring the history.
        if (resultCode == 33) {
            refresh();
            // Posts HandleDatas so its subscribers can react to the changed scan data.
            EventBus.getDefault().post(new ScanResultEvent.HandleDatas());
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up arrow leaves the same way as Back, and the click counts as handled.
            backHome();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Replaces the default finish with backHome, so Back always returns to MainActivity.
        backHome();
    }

    /**
     * Leaving the page brings back the home screen with the score request that follows a scan.
     */
    private void backHome() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra(Constant.IntentAction.INTNT_TYPE, "com.mu.mobile.antivirus.INTNT_TYPE_SCORE_DIALOG");
        // MainActivity gets the number of entries in score_questions, e.g. 5 for a five-item
        // array.
        intent.putExtra("com.mu.mobile.antivirus.PARAMS_QUESTION_NUM", getResources().getStringArray(R.array.score_questions).length);
        startActivity(intent);
        // Finished so this page does not stay under the home screen.
        finish();
    }
}
