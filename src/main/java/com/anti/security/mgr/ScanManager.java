package com.anti.security.mgr;

import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.anti.security.entity.AppEntity;
import com.dr.avl.Iface.IProcessStateChange;
import com.dr.avl.engine.AvlEngine;
import com.dr.avl.entity.info.AppInfo;
import com.dr.avl.entity.info.VirusEntity;
import com.mu.mobile.antivirus.at.App;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import mbat.BrowsingHistoryItem;
import mbat.CleanHelper;
import mbat.SpUtils;

/**
 * The security scan: viruses (installed apps and APK files on external storage, looked up in the
 * signature engine), privacy (browser history, searches, clipboard) and junk (cache files). The
 * stages run on a background thread; the listener and every change of the results run on the main
 * thread. The level of the last scan is kept in the preferences.
 */
public class ScanManager {
    public static final Uri BOOKMARKS_URI = Uri.parse("content://browser/bookmarks");
    public static final Uri SEARCHES_URI = Uri.parse("content://browser/searches");
    private static final String KEY_LEVEL = "SECURITY_LEVEL";
    private static final String KEY_LEVEL_NAME = "SECURITY_LEVEL_NAME";
    private static final String KEY_PROBLEMS = "SECURITY_PROBLEM_COUNT";
    /**
     * History and searches dated up to this time are left out of the privacy stage.
     */
    private static final String KEY_HISTORY_IGNORED = "BROWSING_HISTORY_IGNORE_TIME";
    /**
     * Each stage lasts at least this long, so the home screen's stage animations play in order.
     */
    private static final long MIN_STAGE_MILLIS = 1000L;

    private static ScanManager instance;

    private Handler mainHandler;
    private final Map<String, AppInfo> virusApps = new LinkedHashMap<>();
    private final Map<String, AppInfo> riskApps = new LinkedHashMap<>();
    /**
     * Virus finds sharing an MD5 with one already in virusApps (e.g. an installed virus and its
     * APK file): each counts as a danger though the map holds one entry.
     */
    private int extraDangerCount;
    private List<BrowsingHistoryItem> browserRecords = new ArrayList<>();
    private List<String> searchRecords = new ArrayList<>();
    private int clipboardCount;
    /**
     * True once a scan finished in this process; only then do clear/ignore re-rate the level.
     */
    private boolean hasResult;
    /**
     * Bumped by prepareScan and stopScan: work of an older scan is dropped.
     */
    private volatile int scanId;
    private volatile boolean running;
    private boolean interrupted;
    private AppEntity.ProcessType processType;

    ScanManager() {
    }

    public static synchronized ScanManager getInstance() {
        if (instance == null) {
            instance = new ScanManager();
        }
        return instance;
    }

    public void setProcessType(AppEntity.ProcessType processType) {
        this.processType = processType;
    }

    /**
     * Stops a running scan and clears the results of the last one.
     */
    public void prepareScan() {
        scanId++;
        running = false;
        interrupted = false;
        virusApps.clear();
        riskApps.clear();
        extraDangerCount = 0;
        browserRecords = new ArrayList<>();
        searchRecords = new ArrayList<>();
        clipboardCount = 0;
    }

    public void startScan(final IProcessStateChange listener) {
        final int id = ++scanId;
        mainHandler = new Handler(Looper.getMainLooper());
        running = true;
        interrupted = false;
        final Context context = App.getAppContext();
        final ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        new Thread(new Runnable() {
            @Override
            public void run() {
                scanViruses(id, context, listener);
                scanPrivacy(id, context, clipboard, listener);
                scanJunk(id, listener);
            }
        }, "security scan").start();
    }

    /**
     * Ends a running scan: the listener hears nothing more. isScanInterrupted then returns the
     * given value.
     */
    public void stopScan(boolean interrupted) {
        if (running) {
            scanId++;
            running = false;
            this.interrupted = interrupted;
        }
    }

    public boolean isScanInterrupted() {
        return interrupted;
    }

    private void scanViruses(final int id, Context context, final IProcessStateChange listener) {
        final long start = System.currentTimeMillis();
        postStage(id, listener, IProcessStateChange.StageType.START_VIRUSES);
        PackageManager pm = context.getPackageManager();
        List<File> targets = new ArrayList<>();
        List<String> packages = new ArrayList<>();
        List<String> names = new ArrayList<>();
        for (PackageInfo info : pm.getInstalledPackages(0)) {
            ApplicationInfo app = info.applicationInfo;
            if (app != null && (app.flags & ApplicationInfo.FLAG_SYSTEM) != 0 && (app.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) == 0) {
                continue;
            }
            packages.add(info.packageName);
            names.add(app == null ? info.packageName : String.valueOf(pm.getApplicationLabel(app)));
            targets.add(app == null || app.sourceDir == null ? null : new File(app.sourceDir));
        }
        findApks(Environment.getExternalStorageDirectory(), targets);
        for (int i = 0; i < targets.size() && id == scanId; i++) {
            File file = targets.get(i);
            String packageName;
            String name;
            if (i < packages.size()) {
                packageName = packages.get(i);
                name = names.get(i);
            } else {
                PackageInfo archive = pm.getPackageArchiveInfo(file.getPath(), 0);
                packageName = archive == null ? file.getPath() : archive.packageName;
                name = file.getName();
            }
            final String item = packageName;
            final float progress = 60f * (i + 1) / targets.size();
            post(id, new Runnable() {
                @Override
                public void run() {
                    listener.onScanItem(item);
                    listener.onProgress(progress);
                }
            });
            String md5 = file == null ? null : md5(file);
            int verdict = AvlEngine.scan(packageName, md5);
            if (verdict == AvlEngine.SAFE) {
                continue;
            }
            final String key = md5 == null ? packageName : md5;
            final AppInfo found = new AppInfo(packageName, name);
            final boolean virus = verdict == AvlEngine.VIRUS;
            post(id, new Runnable() {
                @Override
                public void run() {
                    if (!virus) {
                        riskApps.put(key, found);
                        return;
                    }
                    if (virusApps.containsKey(key)) {
                        extraDangerCount++;
                    } else {
                        virusApps.put(key, found);
                    }
                    listener.onVirusStatusChanged();
                }
            });
        }
        waitStage(start);
        post(id, new Runnable() {
            @Override
            public void run() {
                listener.onVirusFinished(new LinkedHashMap<>(virusApps), new LinkedHashMap<>(riskApps), System.currentTimeMillis() - start);
            }
        });
    }

    private void scanPrivacy(final int id, Context context, ClipboardManager clipboard, final IProcessStateChange listener) {
        if (id != scanId) {
            return;
        }
        long start = System.currentTimeMillis();
        postStage(id, listener, IProcessStateChange.StageType.START_PRIVACY);
        String[] after = {String.valueOf(SpUtils.getLong(context, KEY_HISTORY_IGNORED, 0L))};
        final List<BrowsingHistoryItem> history = new ArrayList<>();
        for (String url : query(context.getContentResolver(), BOOKMARKS_URI, "url", "bookmark = 0 AND date > ?", after)) {
            history.add(new BrowsingHistoryItem(url));
        }
        final List<String> searches = query(context.getContentResolver(), SEARCHES_URI, "search", "date > ?", after);
        final int clips = clipboard != null && clipboard.hasPrimaryClip() ? 1 : 0;
        waitStage(start);
        post(id, new Runnable() {
            @Override
            public void run() {
                browserRecords = history;
                searchRecords = searches;
                clipboardCount = clips;
                listener.onProgress(80f);
                listener.onPrivacyFinished(getPrivacyCount());
            }
        });
    }

    private void scanJunk(final int id, final IProcessStateChange listener) {
        if (id != scanId) {
            return;
        }
        long start = System.currentTimeMillis();
        postStage(id, listener, IProcessStateChange.StageType.START_JUNK);
        CleanHelper.getInstance().findJunk();
        final long size = CleanHelper.getInstance().getJunkSize();
        waitStage(start);
        post(id, new Runnable() {
            @Override
            public void run() {
                running = false;
                hasResult = true;
                listener.onProgress(100f);
                VirusEntity.SecurityLevel old = getSecurityLevel();
                listener.onSecurityLevelUpdate(old, saveSecurityLevel());
                listener.onJunkFinished(size);
            }
        });
    }

    /**
     * Runs r on the main thread unless scan id has been stopped or replaced by then.
     */
    private void post(final int id, final Runnable r) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (id == scanId) {
                    r.run();
                }
            }
        });
    }

    /**
     * Tells the listener on the main thread that the given stage starts.
     */
    private void postStage(int id, final IProcessStateChange listener, final IProcessStateChange.StageType stage) {
        post(id, new Runnable() {
            @Override
            public void run() {
                listener.onStageChanged(stage);
            }
        });
    }

    private static void waitStage(long start) {
        long left = MIN_STAGE_MILLIS - (System.currentTimeMillis() - start);
        if (left > 0) {
            try {
                Thread.sleep(left);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    private static void findApks(File dir, List<File> apks) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                findApks(child, apks);
            } else if (child.getName().toLowerCase().endsWith(".apk")) {
                apks.add(child);
            }
        }
    }

    /**
     * Lower-case hex MD5 of the file, or null where it can't be read.
     */
    static String md5(File file) {
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                digest.update(buffer, 0, n);
            }
            StringBuilder hex = new StringBuilder();
            for (byte b : digest.digest()) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (IOException | NoSuchAlgorithmException e) {
            return null;
        }
    }

    /**
     * The column's values; none where the browser's provider is missing or closed to this app.
     */
    private static List<String> query(ContentResolver resolver, Uri uri, String column, String selection, String[] args) {
        List<String> values = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = resolver.query(uri, new String[]{column}, selection, args, null);
            while (cursor != null && cursor.moveToNext()) {
                values.add(cursor.getString(0));
            }
        } catch (SecurityException | IllegalArgumentException e) {
            // no readable browser history
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return values;
    }

    /**
     * Stores the level from the current results, the way MainActivity.updateScanStatus rates them:
     * viruses -> DANGER, else risks (risky apps and privacy records) -> RISK, else SAFETY, named
     * OPTIMIZABLE while junk is left. Returns the level.
     */
    private VirusEntity.SecurityLevel saveSecurityLevel() {
        int dangers = virusApps.size() + extraDangerCount;
        int risks = getRiskCount();
        VirusEntity.SecurityLevel level = VirusEntity.SecurityLevel.SAFETY;
        VirusEntity.SecurityLevel name = getJunkSize() > 0 ? VirusEntity.SecurityLevel.OPTIMIZABLE : level;
        int problems = 0;
        if (dangers > 0) {
            level = name = VirusEntity.SecurityLevel.DANGER;
            problems = dangers;
        } else if (risks > 0) {
            level = name = VirusEntity.SecurityLevel.RISK;
            problems = risks;
        }
        Context context = App.getAppContext();
        SpUtils.putString(context, KEY_LEVEL, level.name());
        SpUtils.putString(context, KEY_LEVEL_NAME, name.name());
        SpUtils.putInt(context, KEY_PROBLEMS, problems);
        return level;
    }

    /**
     * The level of the last scan; RISK before any scan.
     */
    public VirusEntity.SecurityLevel getSecurityLevel() {
        return VirusEntity.SecurityLevel.valueOf(SpUtils.getString(App.getAppContext(), KEY_LEVEL, VirusEntity.SecurityLevel.RISK.name()));
    }

    /**
     * As getSecurityLevel, except that a SAFETY scan with junk left is named OPTIMIZABLE.
     */
    public String getSecurityLevelName() {
        return SpUtils.getString(App.getAppContext(), KEY_LEVEL_NAME, VirusEntity.SecurityLevel.RISK.name());
    }

    /**
     * The problems of the last scan's level: its dangers for DANGER, its risks for RISK, else 0.
     */
    public int getProblemCount() {
        return SpUtils.getInt(App.getAppContext(), KEY_PROBLEMS, 0);
    }

    public Map<String, AppInfo> getVirusApps() {
        return virusApps;
    }

    public Map<String, AppInfo> getRiskApps() {
        return riskApps;
    }

    public int getExtraDangerCount() {
        return extraDangerCount;
    }

    /**
     * Risky apps plus privacy records.
     */
    public int getRiskCount() {
        return riskApps.size() + getPrivacyCount();
    }

    public int getPrivacyCount() {
        return browserRecords.size() + searchRecords.size() + clipboardCount;
    }

    public long getJunkSize() {
        return CleanHelper.getInstance().getJunkSize();
    }

    public List<BrowsingHistoryItem> getBrowserRecords() {
        return browserRecords;
    }

    public List<String> getSearchRecords() {
        return searchRecords;
    }

    public int getClipboardCount() {
        return clipboardCount;
    }

    public List<BrowsingHistoryItem> getBrowsingHistory() {
        return getBrowserRecords();
    }

    /**
     * Deletes the browser's history and searches through its provider.
     */
    public void clearBrowsingHistory() {
        ContentResolver resolver = App.getAppContext().getContentResolver();
        try {
            resolver.delete(BOOKMARKS_URI, "bookmark = 0", null);
            resolver.delete(SEARCHES_URI, null, null);
        } catch (SecurityException | IllegalArgumentException e) {
            // no writable browser history
        }
        dropBrowsingHistory();
    }

    /**
     * Leaves the history and searches there are now out of this and later scans.
     */
    public void ignoreBrowsingHistory() {
        SpUtils.putLong(App.getAppContext(), KEY_HISTORY_IGNORED, System.currentTimeMillis());
        dropBrowsingHistory();
    }

    private void dropBrowsingHistory() {
        browserRecords = new ArrayList<>();
        searchRecords = new ArrayList<>();
        if (hasResult && !running) {
            saveSecurityLevel();
        }
    }

    /**
     * Temperatures are shown in Celsius.
     */
    public int convertTemperature(int celsius) {
        return celsius;
    }

    public String getTemperatureUnit() {
        return "\u00b0C";
    }

    /**
     * Degrees Celsius that ending processCount processes takes off: 1 each, at most 10.
     */
    public int calcTemperatureDrop(int processCount) {
        return Math.max(0, Math.min(processCount, 10));
    }

    public String getTemperatureDropText(int processCount) {
        return String.valueOf(calcTemperatureDrop(processCount));
    }
}
