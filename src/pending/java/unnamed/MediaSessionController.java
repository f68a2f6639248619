/*
 * Declares the contract for a controller bound to a SessionHost: subclasses supply attach, detach,
 * release and reset, collect and merge, state queries, the renderer context and timer creation.
 * The remaining hooks have defaults: the event, pause, destroy and flag callbacks do nothing,
 * createRequest returns null and getDefaultOptions returns SharedScopeHolder.sharedInstance, so
 * subclasses override only what they need.
 */
package unnamed;

import java.util.Set;

public abstract class MediaSessionController {

    public abstract androidx.collection.e collect(SessionHost sessionHost, Request request, Function2 function2);

    public abstract void detach(SessionHost sessionHost);

    public abstract long getDuration();

    public abstract PlaybackState getState();

    public abstract boolean isActive();

    public abstract boolean isEnabled();

    public abstract boolean isPlaying();

    public abstract boolean isReady();

    public abstract androidx.collection.e merge(SessionHost sessionHost, Request request, androidx.collection.e existing);

    public abstract void reset(SessionHost sessionHost);

    public abstract void setListener(Listener listener);

    public DefaultOptions getDefaultOptions() {
        return SharedScopeHolder.sharedInstance;
    }

    public RequestHandle createRequest(RequestParams requestParams) {
        // Null unless a subclass overrides it, so callers must handle a null handle.
        return null;
    }

    public abstract Timer createTimer(PendingTask task);

    public void handleEvent(ComposerImpl composerImpl) {
    }

    public void onDestroy() {
    }

    public void onPause() {
    }

    public abstract CoroutineContext getRenderer();

    public void onEvent(ComposerImpl composerImpl) {
    }

    public void updateFlags(Set set) {
    }

    public abstract void attach(SessionHost sessionHost, Function2 function2);

    public abstract void release(SessionHost sessionHost);
}
