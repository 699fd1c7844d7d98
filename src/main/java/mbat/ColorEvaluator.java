package mbat;

import android.animation.ArgbEvaluator;

/**
 * Blends two ARGB colours: the platform's ArgbEvaluator.
 */
public class ColorEvaluator extends ArgbEvaluator {
}
