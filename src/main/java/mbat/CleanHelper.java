package mbat;

import android.content.Context;
import android.os.Environment;

import com.mu.mobile.antivirus.at.App;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Junk files: the cache files on the device, i.e. everything under this app's cache dirs and
 * under the external Android/data/{package}/cache dirs that can be read.
 */
public class CleanHelper {
    private static CleanHelper instance;
    /**
     * Bytes found by the last findJunk, less what cleanJunk freed since.
     */
    private volatile long junkSize;

    public static synchronized CleanHelper getInstance() {
        if (instance == null) {
            instance = new CleanHelper();
        }
        return instance;
    }

    public boolean hasJunk() {
        findJunk();
        return junkSize > 0;
    }

    public long getJunkSize() {
        return junkSize;
    }

    public List<File> findJunk() {
        Context context = App.getAppContext();
        List<File> roots = new ArrayList<>();
        roots.add(context.getCacheDir());
        roots.add(context.getExternalCacheDir());
        File[] dataDirs = new File(Environment.getExternalStorageDirectory(), "Android/data").listFiles();
        if (dataDirs != null) {
            for (File dir : dataDirs) {
                roots.add(new File(dir, "cache"));
            }
        }
        // keyed by path: the app's external cache dir is also one of the Android/data dirs
        Map<String, File> files = new LinkedHashMap<>();
        for (File root : roots) {
            if (root != null) {
                collect(root, files);
            }
        }
        long size = 0L;
        for (File file : files.values()) {
            size += file.length();
        }
        junkSize = size;
        return new ArrayList<>(files.values());
    }

    /**
     * Deletes the junk files and returns the bytes freed.
     */
    public long cleanJunk() {
        long freed = 0L;
        for (File file : findJunk()) {
            long length = file.length();
            if (file.delete()) {
                freed += length;
            }
        }
        junkSize -= freed;
        return freed;
    }

    private static void collect(File dir, Map<String, File> files) {
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                collect(child, files);
            } else {
                files.put(child.getAbsolutePath(), child);
            }
        }
    }
}
