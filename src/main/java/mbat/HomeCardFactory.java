/*
 * Builds the home screen's card data, one factory method per card kind. The net and kill cards
 * carry a null message, and the others pass on the caller's text.
 */
package mbat;

import com.anti.security.view.card.model.BaseHomeCardData;

import dr.security.drlibrary.LibConstants.AnalyseMainCardEnum;

public class HomeCardFactory {

    public static BaseHomeCardData createNetCard() {
        return new BaseHomeCardData(AnalyseMainCardEnum.NET, null);
    }

    public static BaseHomeCardData createKillCard() {
        return new BaseHomeCardData(AnalyseMainCardEnum.KILL, null);
    }

    public static BaseHomeCardData createScanCard(String message) {
        return new BaseHomeCardData(AnalyseMainCardEnum.SCAN, message);
    }

    public static BaseHomeCardData createCleanCard(String message) {
        return new BaseHomeCardData(AnalyseMainCardEnum.CLEAN, message);
    }

    public static BaseHomeCardData createBoostCard(String message) {
        return new BaseHomeCardData(AnalyseMainCardEnum.BOOST, message);
    }

    public static BaseHomeCardData createBatteryCard(String message) {
        return new BaseHomeCardData(AnalyseMainCardEnum.BATTERY, message);
    }
}
