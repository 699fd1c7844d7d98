/*
 * Reads the stored outer_popup_closed flag, which is false when it was never stored.
 */
package mbat;

import android.content.Context;

public class OuterPopupSettings {

    public static boolean isOuterPopupClosed(Context context) {
        return SpUtils.getBoolean(context, "outer_popup_closed", false);
    }
}
