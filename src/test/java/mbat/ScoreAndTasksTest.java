/*
 * Robolectric tests of the rating dialog, the persistent-push launch and the task queue. The
 * dialog test returns to MainActivity from the scan result page and checks when a ScoreDialog is
 * shown: not on a fresh install, but once the first scan day is two days old, the valid-times
 * count is 5 and a stored app config enables scoring with a one-day interval, and not again after
 * the user has answered. Other tests check the notification posted for a persistPush launch, the
 * flag stored after a denied permission, and a config task that failed while no server was
 * listening and is retried by executeAll once a server is up.
 */
package mbat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.anti.security.constant.Constant;
import com.anti.security.entity.AppEntity;
import com.mu.mobile.antivirus.R;
import com.mu.mobile.antivirus.at.act.MainActivity;
import com.mu.mobile.antivirus.at.act.ScanResultActivity;

import java.io.File;
import java.net.ServerSocket;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ScoreAndTasksTest {
    private final Context ctx = RuntimeEnvironment.getApplication();

    /**
     * Runs before each test so the singleton reads that test's fresh preferences instead of what
     * an earlier test left loaded.
     */
    @Before
    public void freshScoreConfig() {
        // ScoreManager is a singleton that keeps the config it loaded first
        ScoreManager.getInstance(ctx).loadConfig(ctx);
    }

    /** Leaves the scan result page by back or by its up arrow; returns the home screen it starts. */
    private Intent leaveScanResult(boolean up) {
        // Built without an intent; setup brings it to resumed before it is left.
        ScanResultActivity page = Robolectric.buildActivity(ScanResultActivity.class).setup().get();
        if (up) {
            // android.R.id.home is the item id the up arrow delivers.
            page.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        } else {
            page.onBackPressed();
        }
        assertTrue(page.isFinishing());
        Intent home = shadowOf(page).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        return home;
    }

    /**
     * ShadowDialog keeps every dialog shown during the test, so this count only grows; a count
     * that stays the same means no new ScoreDialog appeared.
     */
    private int scoreDialogsShown() {
        int n = 0;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof ScoreDialog) n++;
        }
        return n;
    }

    @Test
    public void scoreDialogShowsOnlyWhenGatesPassAndOnlyUntilAnswered() {
        // fresh install, default config: nothing; the first scan day is recorded
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class, leaveScanResult(false)).setup();
        assertEquals(0, scoreDialogsShown());
        // Compared as yyyy-MM-dd in the default time zone, so the stored first scan day must be
        // today.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), SpUtils.readString(ctx, "FIRST_SCAN_TIME"));

        // Two days back is longer than the one-day timeInterval in the config below, and the
        // valid-times count of 5 equals its validTimesLimit.
        String twoDaysBack = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() - 2 * 86400000L));
        SpUtils.putString(ctx, "FIRST_SCAN_TIME", twoDaysBack);
        SpUtils.putInt(ctx, "SCORE_VALID_TIMES", 5);
        SpUtils.putString(ctx, "app_config", "{\"scoreConfig\":{\"available\":true,\"timeInterval\":86400000,\"validTimesLimit\":5}}");
        // Reloads so the singleton picks up the app_config just written.
        ScoreManager.getInstance(ctx).loadConfig(ctx);
        c.newIntent(leaveScanResult(true));
        assertEquals(1, scoreDialogsShown());
        // The first scan day, once set, is not overwritten by a later return from the result page.
        assertEquals(twoDaysBack, SpUtils.readString(ctx, "FIRST_SCAN_TIME"));

        ScoreDialog dialog = (ScoreDialog) ShadowDialog.getLatestDialog();
        // Two yes answers keep the dialog open; the no answer then closes it and stores
        // IS_ALREADY_SCORE and a positive score_time.
        dialog.findViewById(R.id.btn_score_yes).performClick();
        dialog.findViewById(R.id.btn_score_yes).performClick();
        assertTrue(dialog.isShowing()); // one question for each of R.array.score_questions
        dialog.findViewById(R.id.btn_score_no).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(SpUtils.getBoolean(ctx, "IS_ALREADY_SCORE", false));
        assertTrue(SpUtils.getLong(ctx, "score_time", 0L) > 0);

        c.newIntent(leaveScanResult(false));
        // Still one: after an answer no further dialog is shown.
        assertEquals(1, scoreDialogsShown());
    }

    @Test
    public void persistPushPostsNotificationAndDenialStopsPermissionRequests() {
        Intent intent = new Intent(ctx, MainActivity.class)
                .putExtra(Constant.ProcessKey.ProcessTypeSource, Constant.ProcessKey.ProcessTypeFromSource.persistPush);
        // Built without the push extra, so no notification exists before the intent arrives.
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        NotificationManager nm = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(0, shadowOf(nm).getAllNotifications().size());
        // the notification tapped while the home screen lives
        MainActivity activity = c.newIntent(intent).get();
        assertEquals(1, shadowOf(nm).getAllNotifications().size());

        // Request code 3 with the storage permission denied must write permission_requestable as
        // false; the read defaults to true, so false proves it was stored.
        activity.onRequestPermissionsResult(3, new String[]{"android.permission.READ_EXTERNAL_STORAGE"},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertFalse(SpUtils.getBoolean(ctx, "permission_requestable", true));
    }

    @Test
    public void taskFailedWhileServerDownIsFetchedByExecuteAll() throws Exception {
        int port;
        // Binding port 0 takes a free port from the OS, and closing the socket leaves nothing
        // listening there when the first task runs.
        try (ServerSocket s = new ServerSocket(0)) {
            port = s.getLocalPort();
        }
        SpUtils.putString(ctx, "config_server_url", "http://localhost:" + port + "/");
        TaskQueue queue = new TaskQueue(ctx);
        queue.runTask(ctx, AppEntity.TaskType.APP_CONFIG);
        // With the server unreachable the task cannot fetch, and the limit read is still 5.
        assertEquals(5, ConfigLoader.getAppConfig(ctx).getScoreConfigBean().getValidTimesLimit());

        // Serves the files under stubs/config-server on the same port; executeAll is expected to
        // rerun the failed task so the limit becomes 3, and finally stops the server even if
        // executeAll throws.
        ConfigServer server = new ConfigServer(new File("stubs/config-server"), port).start();
        try {
            queue.executeAll(ctx);
        } finally {
            server.stop();
        }
        assertEquals(3, ConfigLoader.getAppConfig(ctx).getScoreConfigBean().getValidTimesLimit());
    }
}
