/*
 * Receives flow values for a layout model and applies one of three reactions, chosen by a mode
 * fixed at construction. Mode 0 ignores the value, mode 1 reads a LayoutState, and every other
 * mode reads a Boolean. Each branch then returns the shared unit value.
 */
package unnamed;

import com.urbanairship.android.layout.property.EventHandler$Type;

import java.util.List;

public final class LayoutStateCollector implements FlowValueCollector {
    public final com.urbanairship.android.layout.model.e model;
    public final int mode;

    public LayoutStateCollector(com.urbanairship.android.layout.model.e model, int mode) {
        this.mode = mode;
        this.model = model;
    }

    public final Object emit(Object value, CoroutineContinuation completion) {
        com.urbanairship.android.layout.model.d model = this.model;
        switch (this.mode) {
            case 0:
                EventHandler$Type.a EVENT_NAME = EventHandler$Type.b;
                // The emitted value is not used here; each emission triggers the same static call
                // on the model.
                com.urbanairship.android.layout.model.d.g(model);
                return UnitValue.INSTANCE;
            case 1:
                LayoutState state = (LayoutState) value;
                ModelView targetView = model.e;
                // If the model has no view yet, the state is dropped and is not applied later.
                if (targetView != null) {
                    targetView.setEnabled(state.enabled);
                }
                return UnitValue.INSTANCE;
            default:
                // The value is unboxed directly, so a null emission throws NullPointerException.
                boolean enabled = ((Boolean) value).booleanValue();
                int i = com.urbanairship.android.layout.model.e.q;
                LayoutItemInfo viewInfo = model.a_3;
                StaticCues staticCues;
                // True selects the info's d cue set and false selects its e set.
                if (enabled) {
                    staticCues = ((com.urbanairship.android.layout.info.c) viewInfo).d;
                } else {
                    if (enabled) {
                        Exhaustive.fail();
                        return null;
                    }
                    staticCues = ((com.urbanairship.android.layout.info.c) viewInfo).e;
                }
                List cues = staticCues.cues;
                // The chosen cue list is passed on with a null second argument.
                model.k.a(cues, null);
                return UnitValue.INSTANCE;
        }
    }
}
