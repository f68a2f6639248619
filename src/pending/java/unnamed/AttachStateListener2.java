/*
 * Pauses and resumes a ViewSession as the view leaves and rejoins its window. The flags are read
 * on the view's attach callbacks, and the session field must be set before callbacks can act on
 * it.
 */
package unnamed;

import android.view.View;

import java.util.UUID;

public final class AttachStateListener2 implements View.OnAttachStateChangeListener {
    public final KeyArray keys;
    public ViewSession session;
    public volatile UUID sessionId;
    public boolean reattached;
    // The first attach is ignored; later attaches resume the session.
    public boolean firstAttach;

    public AttachStateListener2() {
        this.keys = new KeyArray();
        this.firstAttach = true;
    }


    /**
     * The first attach only clears the flag; a later attach with a session present marks the
     * reattachment and resumes through the session's controller with its token.
     */
    public final void onViewAttachedToWindow(View v) {
        if (this.firstAttach) {
            this.firstAttach = false;
            return;
        }
        ViewSession viewSession = this.session;
        if (viewSession != null) {
            this.reattached = true;
            viewSession.controller.resume(viewSession.token);
        }
    }

    public final void onViewDetachedFromWindow(View v) {
        // Clearing the flag here means an attach that follows a detach always resumes, even if no
        // attach was seen before it.
        this.firstAttach = false;
        ViewSession viewSession = this.session;
        if (viewSession == null) return;
        viewSession.pause();
    }
}
