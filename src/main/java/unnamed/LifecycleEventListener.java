/*
 * Adapts a Brightcove event listener to one of six static lifecycle handlers on the IMA component,
 * chosen once at construction by an int; each event is passed on together with the stored
 * component.
 */
package unnamed;

import com.brightcove.ima.BaseIMAComponent;
import com.brightcove.player.event.Event;
import com.brightcove.player.event.EventListener;

/** Hands an activity or fragment lifecycle event to the IMA component; kind picks which. */
public final class LifecycleEventListener implements EventListener {
    private final BaseIMAComponent component;
    /**
     * 0 to 2 select activity paused, resumed and destroyed; 3 to 5 select the fragment ones.
     */
    private final int kind;

    public LifecycleEventListener(BaseIMAComponent component, int kind) {
        this.component = component;
        this.kind = kind;
    }

    @Override
    public void processEvent(Event event) {
        switch (kind) {
            case 0: BaseIMAComponent.handleActivityPaused(component, event); break;
            case 1: BaseIMAComponent.handleActivityResumed(component, event); break;
            case 2: BaseIMAComponent.handleActivityDestroyed(component, event); break;
            case 3: BaseIMAComponent.handleFragmentPaused(component, event); break;
            case 4: BaseIMAComponent.handleFragmentResumed(component, event); break;
            // Any kind outside 0 to 4, negative values included, lands here as fragment destroyed.
            default: BaseIMAComponent.handleFragmentDestroyed(component, event); break;
        }
    }
}
