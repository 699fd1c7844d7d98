/*
 * Runs ScanManager scans under Robolectric against files and browser rows created beforehand,
 * recording which listener callbacks arrive. Each scan calls prepareScan then startScan on the
 * singleton, then polls until onJunkFinished. New ScanManager instances are built afterwards to
 * check the level they read back.
 */
package com.anti.security.mgr;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Context;
import android.os.Environment;

import com.dr.avl.Iface.IProcessStateChange;
import com.dr.avl.entity.info.VirusEntity;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import mbat.BrowserProvider;
import mbat.CleanHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScanManagerTest {
    private Context app;
    /**
     * Names of the IProcessStateChange methods called, in order. The list is cleared per scan so
     * assertions see only that scan's callbacks.
     */
    private final List<String> calls = new ArrayList<>();
    /**
     * A dynamic proxy records each callback's name and returns null, so any interface method can
     * be received without a hand-written stub.
     */
    private final IProcessStateChange listener = (IProcessStateChange) Proxy.newProxyInstance(
            getClass().getClassLoader(), new Class<?>[]{IProcessStateChange.class}, (proxy, method, args) -> {
                calls.add(method.getName());
                return null;
            });

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Registers BrowserProvider under the authority "browser" so ScanManager's bookmark and
        // search queries reach it in the test.
        Robolectric.setupContentProvider(BrowserProvider.class, "browser");
    }

    private void scan() throws InterruptedException {
        calls.clear();
        ScanManager.getInstance().prepareScan();
        ScanManager.getInstance().startScan(listener);
        // Waits at most 200 rounds of 50 ms, about 10 s. The main looper is idled each round so
        // callbacks posted there get delivered.
        for (int i = 0; i < 200 && !calls.contains("onJunkFinished"); i++) {
            Thread.sleep(50);
            shadowOf(getMainLooper()).idle();
        }
        assertTrue(calls.contains("onJunkFinished"));
    }

    private static void write(File file, byte[] data) throws Exception {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
        }
    }

    @Test
    public void lastLevelIsKeptAndRatedAsTheHomeScreenShowsIt() throws Exception {
        // before any scan: RISK, so the home screen says "never scanned"
        assertEquals(VirusEntity.SecurityLevel.RISK, new ScanManager().getSecurityLevel());
        // Before any scan, the level is RISK and its name is also "RISK".
        assertEquals("RISK", new ScanManager().getSecurityLevelName());

        // 2048 zero bytes in the cache directory are the only junk, so the scan size and the
        // cleaned amount must both be 2048.
        write(new File(app.getCacheDir(), "img/a.tmp"), new byte[2048]);
        scan();
        assertEquals(2048, ScanManager.getInstance().getJunkSize());
        ScanManager restarted = new ScanManager();
        assertEquals(VirusEntity.SecurityLevel.SAFETY, restarted.getSecurityLevel());
        // With junk but no virus, the level is SAFETY while the name reads OPTIMIZABLE, so the
        // name is not simply the enum constant's.
        assertEquals("OPTIMIZABLE", restarted.getSecurityLevelName());
        assertEquals(2048, CleanHelper.getInstance().cleanJunk());
        // Finding nothing after cleaning shows that cleanJunk removed the file instead of only
        // counting it.
        assertTrue(CleanHelper.getInstance().findJunk().isEmpty());

        // an APK file on external storage whose MD5 the signature list names (EICAR test file)
        String eicar = "X5O!P%@AP[4\\PZX54(P^)7CC)7}$EICAR-STANDARD-ANTIVIRUS-TEST-FILE!$H+H*";
        write(new File(Environment.getExternalStorageDirectory(), "Download/game.apk"), eicar.getBytes(StandardCharsets.US_ASCII));
        scan();
        // The virus map is checked by this key, and onVirusStatusChanged must have been reported
        // during this scan.
        assertTrue(ScanManager.getInstance().getVirusApps().containsKey("44d88612fea8a8f36de82e1278abb02f"));
        assertTrue(calls.contains("onVirusStatusChanged"));
        restarted = new ScanManager();
        assertEquals(VirusEntity.SecurityLevel.DANGER, restarted.getSecurityLevel());
        // The virus raises the level read back to DANGER and is counted as one problem.
        assertEquals(1, restarted.getProblemCount());
    }

    @Test
    public void ignoredHistoryStaysOutOfTheCountButNewHistoryCounts() throws Exception {
        ContentValues row = new ContentValues();
        row.put("url", "http://a.example/");
        // A bookmark row with only a url and no date column.
        app.getContentResolver().insert(ScanManager.BOOKMARKS_URI, row);
        scan();
        assertEquals(1, ScanManager.getInstance().getPrivacyCount());
        // One privacy finding is enough for the level to read RISK.
        assertEquals(VirusEntity.SecurityLevel.RISK, new ScanManager().getSecurityLevel());

        // Ignoring history zeroes the count at once, without a new scan, and the level name read
        // back becomes SAFETY.
        ScanManager.getInstance().ignoreBrowsingHistory();
        assertEquals(0, ScanManager.getInstance().getPrivacyCount());
        assertEquals("SAFETY", new ScanManager().getSecurityLevelName());
        scan();
        // The same row is still in the provider but is now left out of the records.
        assertEquals(0, ScanManager.getInstance().getBrowserRecords().size());

        // Dating the row a minute ahead makes it newer than the ignore point, so the next scan
        // reports it again.
        row.put("date", System.currentTimeMillis() + 60000L);
        app.getContentResolver().insert(ScanManager.BOOKMARKS_URI, row);
        scan();
        assertEquals(1, ScanManager.getInstance().getBrowserRecords().size());
    }

    @Test
    public void stoppedScanReportsNothingMoreAndKeepsTheLevel() throws Exception {
        calls.clear();
        ScanManager.getInstance().prepareScan();
        ScanManager.getInstance().startScan(listener);
        // The scan is stopped right after starting, before the looper has delivered any callback.
        ScanManager.getInstance().stopScan(true);
        // Idles about 3.5 s (70 × 50 ms) so that any late callback would have had time to arrive.
        for (int i = 0; i < 70; i++) {
            Thread.sleep(50);
            shadowOf(getMainLooper()).idle();
        }
        assertTrue(calls.isEmpty());
        assertTrue(ScanManager.getInstance().isScanInterrupted());
        // The level name stays RISK, the value it has when no scan has completed.
        assertEquals("RISK", ScanManager.getInstance().getSecurityLevelName());
    }
}
