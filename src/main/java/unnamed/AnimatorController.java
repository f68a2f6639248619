/*
 * Singleton that forwards reverse and seek-to-time requests to an Android AnimatorSet it is handed
 * on each call.
 */
package unnamed;

import android.animation.AnimatorSet;

public final class AnimatorController {
    public static final AnimatorController instance = new AnimatorController();

    private AnimatorController() {}

    public final void reverse(AnimatorSet animatorSet) {
        // A null set fails here with NullPointerException.
        animatorSet.getClass();
        animatorSet.reverse();
    }

    public final void setPlayTime(AnimatorSet animatorSet, long currentPlayTime) {
        animatorSet.getClass();
        animatorSet.setCurrentPlayTime(currentPlayTime);
    }
}
