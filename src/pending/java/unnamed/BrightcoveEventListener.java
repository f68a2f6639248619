/*
 * Forwards each player event it receives, together with the stored BaseIMAComponent, to one of
 * that class's static methods chosen by the eventType fixed at construction.
 */
package unnamed;

import com.brightcove.ima.BaseIMAComponent;
import com.brightcove.player.event.Event;
import com.brightcove.player.event.EventListener;

public final class BrightcoveEventListener implements EventListener {
    public final int eventType;
    public final BaseIMAComponent component;

    public BrightcoveEventListener(BaseIMAComponent baseIMAComponent, int eventType) {
        this.eventType = eventType;
        this.component = baseIMAComponent;
    }

    @Override
    public final void processEvent(Event it) {

        // Types 0 to 4 go to e, f, a, c and d in that order, and any other value, negative ones
        // included, falls to b.
        switch (this.eventType) {
            case 0:
                BaseIMAComponent.e(this.component, it);
                break;
            case 1:
                BaseIMAComponent.f(this.component, it);
                break;
            case 2:
                BaseIMAComponent.a(this.component, it);
                break;
            case 3:
                BaseIMAComponent.c(this.component, it);
                break;
            case 4:
                BaseIMAComponent.d(this.component, it);
                break;
            default:
                BaseIMAComponent.b(this.component, it);
        }
    }
}
