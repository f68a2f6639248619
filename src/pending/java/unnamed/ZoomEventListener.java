/*
 * Event listener that hands each event, together with its ZoomController, to one of four static
 * ZoomController methods. The method is chosen by the eventType fixed at construction.
 */
package unnamed;

import com.brightcove.player.controller.zooming.ZoomController;
import com.brightcove.player.event.Event;
import com.brightcove.player.event.EventListener;

public final class ZoomEventListener implements EventListener {

    public final int eventType;
    public final ZoomController zoomController;

    public ZoomEventListener(ZoomController zoomController, int n) {
        this.eventType = n;
        this.zoomController = zoomController;
    }

    @Override
    public final void processEvent(Event event) {
        // 0 calls a, 1 calls d, 2 calls b, and any other value calls c. Case 0 comes last, so it
        // needs no break.
        switch (this.eventType) {
            default: {
                ZoomController.c(zoomController, event);
                break;
            }
            case 2: {
                ZoomController.b(zoomController, event);
                break;
            }
            case 1: {
                ZoomController.d(zoomController, event);
                break;
            }
            case 0: {
                ZoomController.a(zoomController, event);
            }
        }
    }
}
