/*
 * Forwards each MediaDrm event to the session manager's handler as a message whose what is the
 * event code and whose obj is the session id.
 */
package unnamed;

import android.media.MediaDrm;

public final class DrmEventListener2 implements MediaDrm.OnEventListener {
    public final DrmSessionCallback callback;

    public DrmEventListener2(PlatformMediaDrm platformMediaDrm, DrmSessionCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onEvent(MediaDrm mediaDrm, byte[] sessionId, int event, int extra, byte[] data) {
        this.callback.sessionManager.eventHandler.obtainMessage(event, sessionId).sendToTarget();
    }
}
