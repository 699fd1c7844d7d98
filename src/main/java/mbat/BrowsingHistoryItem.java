/*
 * Immutable holder for the URL of one browser history row.
 */
package mbat;

/**
 * One browser history row.
 */
public class BrowsingHistoryItem {
    private final String url;

    public BrowsingHistoryItem(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
