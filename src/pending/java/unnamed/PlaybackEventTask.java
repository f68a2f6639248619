/*
 * A Runnable that delivers one float to one target, with kind choosing the event. Kinds 0 to 2
 * treat target as a PlayerBridge and give value to every PlayerListener of the bridge's owner view
 * as current second, loaded fraction or duration. Any other kind casts target to class c and emits
 * HEIGHT_CHANGED with the height rounded up, unless its h_2 flag is set. Any throwable, checked
 * ones included, leaves run() unchanged through sneakyThrow.
 */
package unnamed;

import java.util.Iterator;

import org.json.JSONObject;

import tv.melsadex.sdk.internal.F0;
import tv.melsadex.sdk.internal.G0;

public final class PlaybackEventTask implements Runnable {
    public final int kind;
    /**
     * Its type must match kind, since each branch casts it; a mismatch throws ClassCastException
     * inside run().
     */
    public final Object target;
    public final float value;
    
    public PlaybackEventTask(Object target, float floatValue, int kind) {
        this.kind = kind;
        this.target = target;
        this.value = floatValue;
    }
    
    public final void run() {
        try {
            switch (this.kind) {
                case 0: {
                    PlayerBridge bridge;
                    Iterator<PlayerListener> iterator;
                    PlayerListener listener;
                    bridge = (PlayerBridge) this.target;
                    float current = this.value;
                    YouTubePlayerView playerView = bridge.owner;
                    // Listeners are visited in the order getListeners() yields them, and each
                    // receives the view's getInstance() along with the value.
                    iterator = playerView.getListeners().iterator();
                    while (iterator.hasNext()) {
                        listener = iterator.next();
                        listener.onCurrentSecond(playerView.getInstance(), current);
                    }
                    break;
                }
                
                case 1: {
                    PlayerBridge bridge;
                    Iterator<PlayerListener> iterator;
                    PlayerListener listener;
                    bridge = (PlayerBridge) this.target;
                    float loadedFraction = this.value;
                    YouTubePlayerView playerView = bridge.owner;
                    iterator = playerView.getListeners().iterator();
                    while (iterator.hasNext()) {
                        listener = iterator.next();
                        listener.onVideoLoadedFraction(playerView.getInstance(), loadedFraction);
                    }
                    break;
                }
                
                case 2: {
                    PlayerBridge bridge;
                    Iterator<PlayerListener> iterator;
                    PlayerListener listener;
                    bridge = (PlayerBridge) this.target;
                    float duration = this.value;
                    YouTubePlayerView playerView = bridge.owner;
                    iterator = playerView.getListeners().iterator();
                    while (iterator.hasNext()) {
                        listener = iterator.next();
                        listener.onVideoDuration(playerView.getInstance(), duration);
                    }
                    break;
                }
                
                default: {
                    tv.melsadex.sdk.internal.c widget;
                    widget = (tv.melsadex.sdk.internal.c) this.target;
                    float height = this.value;
                    int defaultValue = tv.melsadex.sdk.internal.c.r;
                    // No event is sent while h_2 is true.
                    if (!widget.h_2) {
                        G0 eventListener = widget.q_2;
                        F0 eventType = F0.HEIGHT_CHANGED;
                        // Math.ceil rounds the height up, so 12.2 becomes 13; put can throw the
                        // checked JSONException, which the catch below passes on.
                        JSONObject payload = (new JSONObject()).put("height", (int)(float)Math.ceil(height));
                        eventListener.onEvent(eventType, payload);
                    }
                    break;
                }
            }
            return;
        } catch (Throwable exception) {
            throw sneakyThrow(exception);
        }
    }
    
    /**
     * Because T is erased, the cast does nothing at run time and t is thrown as is; declaring a
     * RuntimeException return lets the caller write throw while the compiler sees no checked
     * exception.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
