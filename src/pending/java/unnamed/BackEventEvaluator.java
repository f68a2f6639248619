/*
 * Animator type evaluator that hands the fraction and the start and end values to
 * MaterialMainContainerBackHelper.a and returns its result unchanged.
 */
package unnamed;

import android.animation.TypeEvaluator;

import com.google.android.material.motion.MaterialMainContainerBackHelper;

public final class BackEventEvaluator implements TypeEvaluator {

    @Override
    public final Object evaluate(float fraction, Object startBackEvent, Object endValue) {
        return MaterialMainContainerBackHelper.a(fraction, startBackEvent, endValue);
    }
}
