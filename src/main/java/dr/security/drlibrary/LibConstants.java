package dr.security.drlibrary;

public class LibConstants {

    /**
     * The cards of the home screen, as reported in the card stats.
     */
    public enum AnalyseMainCardEnum {
        NET, KILL, SCAN, CLEAN, BOOST, BATTERY
    }
}
