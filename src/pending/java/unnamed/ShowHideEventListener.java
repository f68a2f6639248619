/*
 * Adapts a Brightcove event callback to one of two static controller handlers, chosen by the index
 * given at construction.
 */
package unnamed;

import com.brightcove.player.event.Event;
import com.brightcove.player.event.EventListener;
import com.brightcove.player.mediacontroller.BrightcoveShowHideController;

public final class ShowHideEventListener implements EventListener {
    public final BrightcoveShowHideController controller;
    public final int eventIndex;

    public ShowHideEventListener(BrightcoveShowHideController controller, int i) {
        this.eventIndex = i;
        this.controller = controller;
    }

    @Override
    public final void processEvent(Event event) {
        int i = this.eventIndex;
        BrightcoveShowHideController controller = this.controller;
        // Index 0 routes the event to a; every other index, negatives included, routes it to b.
        // Both receive the controller and the event.
        switch (i) {
            case 0:
                BrightcoveShowHideController.a(controller, event);
                return;
            default:
                BrightcoveShowHideController.b(controller, event);
                return;
        }
    }
}
