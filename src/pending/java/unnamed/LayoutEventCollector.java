/*
 * Flow collector that reacts to emissions for a layout model. For kind 0 it takes a Boolean
 * emission and passes the model to d.g. For any other kind it takes a form state and copies its
 * enabled flag onto the model's listener, if one is present.
 */
package unnamed;

import com.urbanairship.android.layout.model.o;
import com.urbanairship.android.layout.property.EventHandler$Type;

public final class LayoutEventCollector implements FlowCollector {
    public final int kind;
    public final o model;

    public LayoutEventCollector(o model, int kind) {
        this.kind = kind;
        this.model = model;
    }

    @Override
    public final Object emit(Object _date, Continuation _continuation) {
        return switch (kind) {
            case 0 -> {
                ((Boolean) _date).getClass();
                EventHandler$Type.a handler = EventHandler$Type.b;
                com.urbanairship.android.layout.model.d.g(model);
                yield Unit.INSTANCE;
            }
            default -> {
                // Any kind other than 0 expects a FormState emission, or the cast throws
                // ClassCastException.
                FormState date = (FormState) _date;
                EnableableListener model2 = (EnableableListener) model.e;
                // When the model's e field is null, the state is dropped. Both branches return
                // Unit.INSTANCE.
                if (model2 != null) {
                    model2.setEnabled(date.isEnabled);
                }

                yield Unit.INSTANCE;
            }
        };
    }
}
