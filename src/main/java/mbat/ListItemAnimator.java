package mbat;

import android.support.v7.widget.DefaultItemAnimator;

/**
 * Item animator of the app's lists.
 */
public class ListItemAnimator extends DefaultItemAnimator {
}
