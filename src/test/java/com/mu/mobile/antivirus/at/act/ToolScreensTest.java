/*
 * Robolectric tests that drive the cooler, boost, battery saver and junk clean screens end to end.
 * Each one opens a screen, clicks its action button and checks what it did: the packages the
 * shadowed ActivityManager received through killBackgroundProcesses, or the cache files deleted.
 * It then reads the extras of the result-page intent that follows. setUp installs four running
 * processes with the app's own first, so the expected kills are the other three, and pushes the
 * clock forward. After a run, tapping the same home card again is expected to open the result page
 * until the stored last-run time is moved back past its cooldown.
 */
package com.mu.mobile.antivirus.at.act;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.anti.security.constant.Constant.DoneWithType;
import com.anti.security.constant.Constant.ProcessKey;
import com.anti.security.entity.AppEntity.ProcessType;
import com.anti.security.event.ScanResultEvent;
import com.mu.mobile.antivirus.R;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CountDownLatch;

import de.greenrobot.event.EventBus;
import mbat.NamedExecutor;
import mbat.Preferences;
import mbat.SpUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivityManager;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowSystemClock;

/** The four home cards, their tool screens and the result page, by use. */
@RunWith(RobolectricTestRunner.class)
public class ToolScreensTest {
    private Application app;
    /**
     * Shadow of the app's ActivityManager; getBackgroundPackage gives only the last package passed
     * to killBackgroundProcesses, so tests sample it between steps to see more than one kill.
     */
    private ShadowActivityManager am;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        am = shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE));
        // The app's own process gets pid 100, and com.a, com.b and com.c get pids 101 to 103; the
        // cooler test expects only the three others among the kills.
        String[] pkgs = {app.getPackageName(), "com.a", "com.b", "com.c"};
        RunningAppProcessInfo[] procs = new RunningAppProcessInfo[4];
        for (int i = 0; i < 4; i++) {
            procs[i] = new RunningAppProcessInfo(pkgs[i], 100 + i, new String[]{pkgs[i]});
        }
        am.setProcesses(Arrays.asList(procs));
        // the app's clock starts near 0: put it well past every cooldown
        ShadowSystemClock.advanceBy(Duration.ofMinutes(10));
    }

    /**
     * setup() runs create, start, post-create, resume and visible, so the returned activity
     * already has its views laid out and can be clicked.
     */
    private static <T extends Activity> T open(Class<T> c, Intent i) {
        return Robolectric.buildActivity(c, i).setup().get();
    }

    /**
     * Idles the main looper first so that posted startActivity calls have run, then takes the
     * oldest started intent off the queue, or null when none is left.
     */
    private Intent next() {
        shadowOf(getMainLooper()).idle();
        return shadowOf(app).getNextStartedActivity();
    }

    /**
     * Waits on the Future of an empty task submitted to the named executor, so work queued there
     * earlier has run on a one-task-at-a-time executor, then idles the main looper to deliver what
     * that work posted.
     */
    private static void drain(String executor) throws Exception {
        NamedExecutor.get(executor).submit(() -> { }).get();
        shadowOf(getMainLooper()).idle();
    }

    /**
     * A null intent, when nothing was started, ends in a NullPointerException rather than an
     * assertion message.
     */
    private static void assertOpens(Class<?> c, Intent i) {
        assertEquals(c.getName(), i.getComponent().getClassName());
    }

    /** Taps a home card; returns what it opened. */
    private Intent tap(int card) {
        MainActivity main = open(MainActivity.class, new Intent());
        // Clears any start queued while MainActivity was set up, so the intent returned is the one
        // the card click caused.
        next();
        main.findViewById(card).performClick();
        return next();
    }

    /** Moves the stored time of a cooldown back by {@code ms}. */
    private void moveBack(String key, long ms) {
        // Reads the stored millisecond stamp through Preferences and writes it back smaller
        // through SpUtils, so the screen sees its last run as that much older.
        SpUtils.putLong(app, key, Preferences.getInstance().getLong(key, 0L) - ms);
    }

    private CpuCoolActivity scannedCooler(int rows) throws Exception {
        // the process listing is slowed until the screen is laid out
        CountDownLatch listing = new CountDownLatch(1);
        // Occupies the cooler executor until the latch opens, so the scan the activity queues
        // there cannot start before open() has laid out the screen; the countDown after open()
        // releases it.
        NamedExecutor.get("cooler cpu").execute(() -> {
            try {
                listing.await();
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        });
        CpuCoolActivity a = open(CpuCoolActivity.class, new Intent().putExtra(ProcessKey.ProcessTypeSource, 1));
        listing.countDown();
        drain("cooler cpu");
        // Three seconds of looper time let delayed UI steps after the scan run before the row
        // count is read.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(rows, ((RecyclerView) a.findViewById(R.id.recycler_scan_cpu)).getAdapter().getItemCount());
        return a;
    }

    @Test
    public void cooler_listsOthers_endsEachOne_resultPage_thenCardCooldown() throws Exception {
        // a second cooler, after the first one left through its menu, scans again
        scannedCooler(3).onOptionsItemSelected(new RoboMenuItem());
        CpuCoolActivity a = scannedCooler(3);
        // The reading shown before cleaning; the result is expected to be 3 lower, so 45 would
        // give "42°C" and a drop of "3°C".
        int before = Integer.parseInt(((TextView) a.findViewById(R.id.tv_temprature)).getText().toString());
        // frames held back from here: running them moves the clock past the kill steps
        ShadowChoreographer.setPaused(true);
        a.findViewById(R.id.clean_btn).performClick();
        Set<String> killed = new HashSet<>();
        // Each pass runs what is due now, samples the last killed package, then advances 320 ms;
        // the set can equal all three packages only if the steps kill them one at a time.
        for (int i = 0; i < 3; i++) {
            shadowOf(getMainLooper()).idle();
            killed.add(am.getBackgroundPackage());
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(320));
        }
        assertEquals(new HashSet<>(Arrays.asList("com.a", "com.b", "com.c")), killed);
        Intent r = next();
        assertOpens(ResultSafetyActivity.class, r);
        assertEquals(ProcessType.CPU_COOLER, r.getSerializableExtra(ProcessKey.ProcessType));
        assertEquals(DoneWithType.SCANED, r.getIntExtra(ProcessKey.DoneWithType, -1));
        assertEquals((before - 3) + "\u00b0C", r.getStringExtra(ProcessKey.CpuClean.CPUTempRature));
        assertEquals("3\u00b0C", r.getStringExtra(ProcessKey.CpuClean.CPUDropedTempRature));

        ResultSafetyActivity page = open(ResultSafetyActivity.class, r);
        assertTrue(((TextView) page.findViewById(R.id.tv_result_detail)).getText().toString().contains((before - 3) + "\u00b0C"));
        // Posting HideSafeResultActivity on the default EventBus is expected to finish the open
        // result page.
        EventBus.getDefault().post(new ScanResultEvent.HideSafeResultActivity());
        assertTrue(page.isFinishing());

        // within 5 minutes of the cooling the card shows the result page, nothing cooled
        r = tap(R.id.ll_cpu);
        assertOpens(ResultSafetyActivity.class, r);
        assertEquals(DoneWithType.EMPTY, r.getIntExtra(ProcessKey.DoneWithType, -1));
        // Here the drop is expected as an int extra of 0, while after a real cooling it is a
        // string such as "3°C".
        assertEquals(0, r.getIntExtra(ProcessKey.CpuClean.CPUDropedTempRature, -1));
        // 300001 ms is one past five minutes, just beyond the cooldown, so the card opens the
        // cooler again.
        moveBack("CPU_COOLER_LAST_TIME", 300001);
        assertOpens(CpuCoolActivity.class, tap(R.id.ll_cpu));
    }

    @Test
    public void coolerPastSevenRowsEndsTheRestAtOnce() throws Exception {
        // Nine processes com.p0 to com.p8 replace the four from setUp, and none of them is the
        // app's own.
        List<RunningAppProcessInfo> procs = new ArrayList<>();
        for (int i = 0; i < 9; i++) {
            procs.add(new RunningAppProcessInfo("com.p" + i, 200 + i, new String[]{"com.p" + i}));
        }
        am.setProcesses(procs);
        CpuCoolActivity a = scannedCooler(9);
        a.findViewById(R.id.clean_btn).performClick();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertOpens(ResultSafetyActivity.class, next());
        // The last package killed must be com.p8, the ninth row, so every row is reached within
        // these five seconds.
        assertEquals("com.p8", am.getBackgroundPackage());
    }

    @Test
    public void boost_endsBackgroundApps_thenCardCooldown() {
        // 4000 total and 1000 available; the result's UseMemory extra is expected to be their
        // difference, 3000.
        ActivityManager.MemoryInfo mem = new ActivityManager.MemoryInfo();
        mem.totalMem = 4000;
        mem.availMem = 1000;
        am.setMemoryInfo(mem);
        assertOpens(PhoneBoostActivity.class, tap(R.id.ll_phone_boost));
        open(PhoneBoostActivity.class, new Intent()).findViewById(R.id.btn_phone_boost).performClick();
        // Only the last kill is visible, and com.c is the last of the three processes that are not
        // the app's own.
        assertEquals("com.c", am.getBackgroundPackage());
        Intent r = next();
        assertEquals(ProcessType.PHONE_BOOST, r.getSerializableExtra(ProcessKey.ProcessType));
        assertEquals(3000L, r.getLongExtra(ProcessKey.PhoneBoost.UseMemory, -1));

        r = tap(R.id.ll_phone_boost);
        assertOpens(ResultSafetyActivity.class, r);
        assertEquals(0, r.getIntExtra(ProcessKey.PhoneBoost.CleanSpace, -1));
        // One past five minutes moves the boost stamp beyond its cooldown.
        moveBack("PHONE_BOOST_LAST_TIME", 300001);
        assertOpens(PhoneBoostActivity.class, tap(R.id.ll_phone_boost));
    }

    @Test
    public void batterySaver_stopsApps_savesTimeFromLevel_thenCardCooldown() {
        // A sticky battery broadcast at level 50 of scale 100, half charge; the result is expected
        // to carry SaveTimeHour 1 and PhoneTimeOn 600 for it.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 50).putExtra("scale", 100));
        open(BatterySaverActivity.class, new Intent()).findViewById(R.id.btn_battery_saver).performClick();
        assertEquals("com.c", am.getBackgroundPackage());
        Intent r = next();
        assertEquals(ProcessType.BATTERY, r.getSerializableExtra(ProcessKey.ProcessType));
        assertEquals(1, r.getIntExtra(ProcessKey.Battery.SaveTimeHour, -1));
        assertEquals(600, r.getIntExtra(ProcessKey.Battery.PhoneTimeOn, -1));

        assertOpens(ResultSafetyActivity.class, tap(R.id.ll_battery));
        // The battery cooldown is shorter: 180001 ms is one past three minutes.
        moveBack("Battery_LAST_TIME", 180001);
        assertOpens(BatterySaverActivity.class, tap(R.id.ll_battery));
    }

    @Test
    public void junkClean_deletesCacheFiles_noJunkGoesStraightToResult() throws Exception {
        // A 1500-byte file in the app cache; after the junk clean executor drains it must be gone,
        // and CleanSpace is expected as the long 1500.
        File junk = new File(app.getCacheDir(), "junk.tmp");
        try (FileOutputStream out = new FileOutputStream(junk)) {
            out.write(new byte[1500]);
        }
        assertOpens(JunkCleanActivity.class, tap(R.id.ll_clean));
        open(JunkCleanActivity.class, new Intent()).findViewById(R.id.btn_junk_clean).performClick();
        drain("junk clean");
        assertFalse(junk.exists());
        Intent r = next();
        assertEquals(ProcessType.CLEAN, r.getSerializableExtra(ProcessKey.ProcessType));
        assertEquals(1500L, r.getLongExtra(ProcessKey.Booster.CleanSpace, -1));

        // A second tap after the clean is expected to go straight to the result page, with an int
        // CleanSpace of 0.
        r = tap(R.id.ll_clean);
        assertOpens(ResultSafetyActivity.class, r);
        assertEquals(0, r.getIntExtra(ProcessKey.Booster.CleanSpace, -1));
    }
}
