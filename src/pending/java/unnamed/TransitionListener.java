/*
 * Callbacks for the stages of a scene transition: start, end, cancel, pause and resume.
 */
package unnamed;

import androidx.annotation.NonNull;

public interface TransitionListener {

    void onTransitionStart(@NonNull SceneTransition transition);

    void onTransitionEnd(@NonNull SceneTransition transition);

    /**
     * The overloads that take isAppearing drop that flag and call the one-argument versions, so
     * implementers need only those.
     */
    default void onTransitionStart(@NonNull SceneTransition transition, boolean isAppearing) {
        onTransitionStart(transition);
    }

    default void onTransitionEnd(@NonNull SceneTransition transition, boolean isAppearing) {
        onTransitionEnd(transition);
    }

    void onTransitionCancel(@NonNull SceneTransition transition);

    void onTransitionPause(@NonNull SceneTransition transition);

    void onTransitionResume(@NonNull SceneTransition transition);
}
