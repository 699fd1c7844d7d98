package mbat;

import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;

/**
 * A thin wrapper over ValueAnimator.ofObject whose listeners receive the wrapper.
 */
public class ObjectValueAnimator {
    private final ValueAnimator animator;

    public interface UpdateListener {
        void onUpdate(ObjectValueAnimator animator);
    }

    private ObjectValueAnimator(ValueAnimator animator) {
        this.animator = animator;
    }

    public static ObjectValueAnimator ofObject(TypeEvaluator evaluator, Object... values) {
        return new ObjectValueAnimator(ValueAnimator.ofObject(evaluator, values));
    }

    public void addUpdateListener(final UpdateListener listener) {
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                listener.onUpdate(ObjectValueAnimator.this);
            }
        });
    }

    public Object getAnimatedValue() {
        return animator.getAnimatedValue();
    }

    public ObjectValueAnimator setDuration(long duration) {
        animator.setDuration(duration);
        return this;
    }

    public void start() {
        animator.start();
    }
}
