// Stand-in for the statistics server's uploader: logs each report it is given; nothing is sent.
package mbat;

import android.util.Log;

import java.util.List;

import dr.security.drlibrary.LibConstants;

public class StatsUploader {
    public static void reportMainCards(List<LibConstants.AnalyseMainCardEnum> cards) {
        Log.i("StatsUploader", "main_cards " + cards);
    }

    public static void reportOuterPopupState(String state) {
        Log.i("StatsUploader", "outer_popup_state " + state);
    }
}
