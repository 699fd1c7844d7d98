/*
 * One process-wide in-memory cache of app icons, keyed by package name and shared through a single
 * instance.
 */
package mbat;

import android.graphics.drawable.Drawable;
import android.util.LruCache;

/**
 * App icons kept in memory, keyed by package name.
 */
public class IconCacheManager {

    private static final int MAX_ICONS = 200;
    private static final IconCacheManager INSTANCE = new IconCacheManager();

    /**
     * With the default sizeOf each entry counts as 1, so the limit is 200 icons, and the least
     * recently used icon is evicted first.
     */
    private final LruCache<String, Drawable> iconCache = new LruCache<String, Drawable>(MAX_ICONS);

    public static IconCacheManager getInstance() {
        return INSTANCE;
    }

    public LruCache<String, Drawable> getIconCache() {
        return iconCache;
    }
}
