/*
 * Runs a full scan from the home screen against prepared data, then follows the result screen into
 * the browsing history screen and back. The data is two installed packages, two bookmarks, a
 * search, a clipboard entry and 2 MiB of cache junk. Robolectric only records started activities,
 * so each next screen is built by hand from the captured intent. A second test checks that a
 * rescan intent starts the scan after 300 ms of looper time.
 */
package com.mu.mobile.antivirus.at.act;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.anti.security.constant.Constant;
import com.anti.security.mgr.ScanManager;
import com.mu.mobile.antivirus.R;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import mbat.BrowserProvider;
import mbat.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;

@RunWith(RobolectricTestRunner.class)
public class ScanFlowTest {

    /**
     * Only the package names are set, enough for the shadow package manager to list the package as
     * installed.
     */
    private static void install(Context app, String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    /** Taps scan on the home screen and runs the scan until the result screen is started. */
    private static Intent scan(MainActivity main) throws InterruptedException {
        // Drains the started-activity queue so the peek below sees only what this scan starts.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // drop the screens started before this scan
        }
        main.findViewById(R.id.rl_scan).performClick();
        // Up to 300 rounds of 20 ms real sleep plus 100 ms looper time, about 30 s of simulated
        // time, until a screen is started.
        for (int i = 0; i < 300 && shadowOf(main).peekNextStartedActivity() == null; i++) {
            Thread.sleep(20);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        Intent next = shadowOf(main).getNextStartedActivity();
        assertNotNull(next);
        return next;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void scanFromHomeShowsFindingsAndClearedHistoryLeavesTheClipboard() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The test expects the trojan package among viruses and the adware package among risks.
        install(app, "com.avl.sample.trojan");
        install(app, "com.avl.sample.adware");
        Robolectric.setupContentProvider(BrowserProvider.class, "browser");
        for (String url : new String[]{"http://a.example/", "http://b.example/"}) {
            ContentValues row = new ContentValues();
            row.put("url", url);
            app.getContentResolver().insert(ScanManager.BOOKMARKS_URI, row);
        }
        ContentValues search = new ContentValues();
        search.put("search", "cheap flights");
        app.getContentResolver().insert(ScanManager.SEARCHES_URI, search);
        ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("t", "pin 1234"));
        // 2 MiB of zero bytes, which shows as "2.0" with unit MB.
        long junk = 2L * 1024 * 1024;
        try (FileOutputStream out = new FileOutputStream(new File(app.getCacheDir(), "junk.bin"))) {
            out.write(new byte[(int) junk]);
        }

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent result = scan(main);
        // Only the trojan counts as a virus; the adware appears under risks on the result screen.
        assertEquals("1", text(main, R.id.tv_virus));
        assertEquals("4", text(main, R.id.tv_privacy));
        assertEquals(Utils.formatSizeNumber(junk), text(main, R.id.tv_garbage));
        assertEquals("MB", text(main, R.id.tv_unit));
        // A virus finding puts the danger title on the home screen.
        assertEquals(main.getString(R.string.message_title_danger), text(main, R.id.tv_title));
        assertEquals(ScanResultActivity.class.getName(), result.getComponent().getClassName());

        // The result screen is built from the intent the scan started.
        ScanResultActivity page = Robolectric.buildActivity(ScanResultActivity.class, result).setup().get();
        assertTrue(text(page, R.id.tv_privacy).endsWith("4"));
        String virus = ((TextView) ((ViewGroup) page.findViewById(R.id.ll_virus)).getChildAt(0)).getText().toString();
        assertTrue(virus.contains("com.avl.sample.trojan"));
        String risk = ((TextView) ((ViewGroup) page.findViewById(R.id.ll_risk)).getChildAt(0)).getText().toString();
        assertTrue(risk.contains("com.avl.sample.adware"));

        // privacy item -> history screen -> clear -> result 33
        page.findViewById(R.id.tv_privacy).performClick();
        // The history screen is started for a result, so its outcome is passed back to the result
        // screen with receiveResult.
        ShadowActivity.IntentForResult forResult = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(BrowsingHistoryActivity.class.getName(), forResult.intent.getComponent().getClassName());
        BrowsingHistoryActivity history = Robolectric.buildActivity(BrowsingHistoryActivity.class, forResult.intent).setup().get();
        // an entry that no installed app can open leaves the screen up
        RecyclerView rows = history.findViewById(R.id.recyclerView);
        // A manual measure and layout make the RecyclerView create its row views, which it does
        // not do before layout.
        rows.measure(0, 0);
        rows.layout(0, 0, 480, 800);
        // With checkActivities(true), starting an activity that nothing resolves throws, so the
        // row click runs under real resolution rules. It is switched off again right after the
        // click.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        rows.getChildAt(0).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);
        assertFalse(history.isFinishing());
        // Clearing sets the history screen's result. The result screen then shows 1, the clipboard
        // entry left of the four privacy items.
        history.findViewById(R.id.btn_clear).performClick();
        shadowOf(page).receiveResult(forResult.intent, shadowOf(history).getResultCode(), shadowOf(history).getResultIntent());
        assertTrue(text(page, R.id.tv_privacy).endsWith("1"));

        // the history screen's toolbar arrow closes it
        history = Robolectric.buildActivity(BrowsingHistoryActivity.class).setup().get();
        // Built without an intent, to check the toolbar on its own.
        Toolbar bar = history.findViewById(R.id.toolbar);
        assertNotNull(bar.getNavigationIcon());
        // The navigation arrow is the toolbar's ImageButton child, and clicking it finishes the
        // screen.
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i) instanceof ImageButton) {
                bar.getChildAt(i).performClick();
            }
        }
        assertTrue(history.isFinishing());

        // Work posted within 3 s of looper time runs before the second scan starts.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        scan(main);
        // Cleared history stays gone on a new scan, leaving only the clipboard entry.
        assertEquals("1", text(main, R.id.tv_privacy));
    }

    @Test
    public void rescanIntentStartsTheScanAfter300Ms() {
        // This extra value asks MainActivity to rescan.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra(Constant.IntentAction.INTNT_TYPE, "com.mu.mobile.antivirus.INTNT_TYPE_RESCAN");
        // frames held back: running them moves the clock on
        ShadowChoreographer.setPaused(true);
        // Only create runs, so the delayed scan start is counted from onCreate.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).create().get();
        // Plain idle runs only tasks already due, so the scan has not started yet.
        shadowOf(getMainLooper()).idle();
        assertTrue(main.scanIdle);
        // After 300 ms the delayed start has run and the activity is no longer idle.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(300));
        assertFalse(main.scanIdle);
    }
}
