/*
 * Event listener that sends each player event to one of two static handlers on a
 * FullScreenButtonController, picked by a kind fixed at construction.
 */
package unnamed;

import com.brightcove.player.event.Event;
import com.brightcove.player.event.EventListener;
import com.brightcove.player.mediacontroller.buttons.FullScreenButtonController;

public final class FullScreenEventListener implements EventListener {

    public final int kind;

    public final FullScreenButtonController controller;

    public FullScreenEventListener(FullScreenButtonController fullScreenButtonController, int i) {
        this.kind = i;
        this.controller = fullScreenButtonController;
    }

    @Override
    public final void processEvent(Event event) {
        // Kind 0 calls a; any other value calls b.
        switch (this.kind) {
            case 0:
                FullScreenButtonController.a(this.controller, event);
                break;
            default:
                FullScreenButtonController.b(this.controller, event);
                break;
        }
    }
}
