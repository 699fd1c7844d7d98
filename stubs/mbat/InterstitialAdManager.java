// Stand-in for the ad network: hands the request on to AdManager, which logs it; no ad is loaded or shown.
package mbat;

public class InterstitialAdManager {
    private static final InterstitialAdManager INSTANCE = new InterstitialAdManager();

    public static InterstitialAdManager getInstance() {
        return INSTANCE;
    }

    public void load(String unitId, int layoutId, Object listener) {
        AdManager.getInstance().loadAd(unitId, layoutId, listener);
    }
}
