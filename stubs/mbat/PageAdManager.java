// Stand-in for the ad network: hands the request on to StatsReporter, which logs it; no ad is loaded or shown.
package mbat;

public class PageAdManager {
    private static final PageAdManager INSTANCE = new PageAdManager();

    public static PageAdManager getInstance() {
        return INSTANCE;
    }

    public void prepare(String unitId) {
        StatsReporter.getInstance().preload(unitId);
    }
}
