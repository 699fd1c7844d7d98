/*
 * Builds unstarted ValueAnimators for the home-screen views and combines them with AnimatorSet.
 * Most property builders go through values, which writes each animated float to every given view
 * and property on each frame. valueTo instead reads each view's current value at start and moves
 * it toward a target by a 0-to-1 fraction. rotate keeps its own base angle so that repeats keep
 * turning, and action wraps a Runnable in a zero-length animator so it can sit inside a sequence.
 */
package mbat;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.util.Property;
import android.view.View;
import android.widget.ProgressBar;

/**
 * Animator builders for the home screen. Each builder returns an animator that is not started;
 * the caller starts it or puts it into sequence/together. One animator drives all the views it
 * is given. The zero-length ones (action, show, visibility) do their work when they start.
 */
public class AnimUtils {

    /**
     * Each animator starts when the previous one ends, so an action placed between two animations
     * runs exactly at the hand-over.
     */
    public static AnimatorSet sequence(Animator... animators) {
        AnimatorSet set = new AnimatorSet();
        set.playSequentially(animators);
        return set;
    }

    /**
     * All the animators start at once, and the set ends when the longest one ends.
     */
    public static AnimatorSet together(Animator... animators) {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(animators);
        return set;
    }

    public static ValueAnimator action(final Runnable runnable) {
        ValueAnimator animator = ValueAnimator.ofFloat(0.0F, 1.0F);
        // A zero-length animator still fires onAnimationStart, where the runnable runs; it runs
        // again each time the animator is started.
        animator.setDuration(0L);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                runnable.run();
            }
        });
        return animator;
    }

    /**
     * Alpha through the given values.
     */
    public static ValueAnimator alpha(long duration, float[] values, View... views) {
        return values(duration, values, views, View.ALPHA);
    }

    /**
     * Scale (both axes) through the given values.
     */
    public static ValueAnimator scale(long duration, float[] values, View... views) {
        // One value drives both SCALE_X and SCALE_Y, so the views scale evenly.
        return values(duration, values, views, View.SCALE_X, View.SCALE_Y);
    }

    public static ValueAnimator fade(long duration, float from, float to, View... views) {
        // Two-point alpha: fade(300, 0, 1, v) takes v from invisible to opaque.
        return alpha(duration, new float[]{from, to}, views);
    }

    /**
     * Alpha from whatever each view has when the animator starts to the given value.
     */
    public static ValueAnimator fadeTo(long duration, float to, View... views) {
        return valueTo(duration, to, View.ALPHA, views);
    }

    /**
     * Turns the view by each value in turn (relative to where it stands), so {200, 200} turns it
     * 400 degrees. A repeating animator keeps turning on from where the last round ended.
     */
    public static ValueAnimator rotate(long duration, float[] values, final View view) {
        // Cumulative angles: values {90, 180} give steps {0, 90, 270}, and the animator runs
        // through these offsets.
        float[] steps = new float[values.length + 1];
        for (int i = 0; i < values.length; i++) {
            steps[i + 1] = steps[i] + values[i];
        }
        final float total = steps[values.length];
        // A one-element array so the final-capturing listeners can change the base.
        final float[] base = new float[1];
        ValueAnimator animator = ValueAnimator.ofFloat(steps);
        animator.setDuration(duration);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                // The rotation the view has at start becomes the base, so the turns count from
                // where it stands.
                base[0] = view.getRotation();
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                // On each repeat the base moves on by the full turn, e.g. by 400 after a {200,
                // 200} round, so the next round does not jump back.
                base[0] += total;
            }
        });
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Reduced modulo 360, so 30 + 400 = 430 becomes 70; Java's % keeps the sign, so a
                // negative sum stays negative.
                view.setRotation((base[0] + (Float) animation.getAnimatedValue()) % 360.0F);
            }
        });
        return animator;
    }

    public static ValueAnimator translateY(long duration, float from, float to, View... views) {
        return values(duration, new float[]{from, to}, views, View.TRANSLATION_Y);
    }

    /**
     * Sets the interpolator on the same animator and returns it, so the call can wrap a builder
     * inline.
     */
    public static ValueAnimator withInterpolator(ValueAnimator animator, TimeInterpolator interpolator) {
        animator.setInterpolator(interpolator);
        return animator;
    }

    /**
     * Horizontal offset from where each view stands to the given value (back to rest after a
     * cancelled shake with 0).
     */
    public static ValueAnimator snapTo(long duration, float to, View... views) {
        return valueTo(duration, to, View.TRANSLATION_X, views);
    }

    public static ValueAnimator show(View... views) {
        return visibility(View.VISIBLE, views);
    }

    /**
     * The visibility is applied when the animator starts, through action.
     */
    public static ValueAnimator visibility(final int visibility, final View... views) {
        return action(new Runnable() {
            @Override
            public void run() {
                setVisibility(visibility, views);
            }
        });
    }

    public static ValueAnimator progress(long duration, int[] values, final ProgressBar... bars) {
        // Steps through the int values, and each frame sets the same progress on every bar.
        ValueAnimator animator = ValueAnimator.ofInt(values);
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                for (ProgressBar bar : bars) {
                    bar.setProgress((Integer) animation.getAnimatedValue());
                }
            }
        });
        return animator;
    }

    /**
     * Horizontal offset through the given values.
     */
    public static ValueAnimator shake(long duration, float[] values, View view) {
        // The values are absolute offsets, e.g. {0, -10, 10, 0} ends with the view back at rest.
        return values(duration, values, new View[]{view}, View.TRANSLATION_X);
    }

    public static void cancel(Animator... animators) {
        for (Animator animator : animators) {
            // Null entries are skipped, so animators that were never built can be passed too.
            if (animator != null) {
                animator.cancel();
            }
        }
    }

    public static void setAlpha(float alpha, View... views) {
        for (View view : views) {
            view.setAlpha(alpha);
        }
    }

    public static void setScale(float scale, View... views) {
        for (View view : views) {
            view.setScaleX(scale);
            view.setScaleY(scale);
        }
    }

    public static void setVisibility(int visibility, View... views) {
        for (View view : views) {
            view.setVisibility(visibility);
        }
    }

    /**
     * SafeVarargs covers the generic Property array; every listed property of every view gets the
     * same value on each frame.
     */
    @SafeVarargs
    private static ValueAnimator values(long duration, float[] values, final View[] views, final Property<View, Float>... properties) {
        ValueAnimator animator = ValueAnimator.ofFloat(values);
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Float value = (Float) animation.getAnimatedValue();
                for (View view : views) {
                    for (Property<View, Float> property : properties) {
                        property.set(view, value);
                    }
                }
            }
        });
        return animator;
    }

    private static ValueAnimator valueTo(long duration, final float to, final Property<View, Float> property, final View... views) {
        // One start value per view, filled in when the animator starts rather than when it is
        // built.
        final float[] from = new float[views.length];
        // Update frames are ignored until onAnimationStart has read the start values, because
        // until then from[] holds zeros.
        final boolean[] started = new boolean[1];
        ValueAnimator animator = ValueAnimator.ofFloat(0.0F, 1.0F);
        animator.setDuration(duration);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                for (int i = 0; i < views.length; i++) {
                    from[i] = property.get(views[i]);
                }
                started[0] = true;
            }
        });
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (!started[0]) {
                    return;
                }
                float fraction = (Float) animation.getAnimatedValue();
                for (int i = 0; i < views.length; i++) {
                    // A linear blend from each view's own start value: going from 0.2 to 1.0,
                    // fraction 0.5 gives 0.2 + 0.8 × 0.5 = 0.6.
                    property.set(views[i], from[i] + (to - from[i]) * fraction);
                }
            }
        });
        return animator;
    }
}
