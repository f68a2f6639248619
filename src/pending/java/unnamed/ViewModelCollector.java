/*
 * Flow collector that applies emitted values to a layout model, chosen by action. Action 0 enables
 * or disables the model's view, 1 passes the model to d.g, and any other value applies a layout
 * state.
 */
package unnamed;

import com.urbanairship.android.layout.property.EventHandler$Type;

public final class ViewModelCollector implements cq3 {
    public final int action;
    public final com.urbanairship.android.layout.model.d model;

    public ViewModelCollector(com.urbanairship.android.layout.model.d model, int action) {
        this.action = action;
        this.model = model;
    }

    @Override
    public final Object emit(Object obj, yv1 continuation) {
        com.urbanairship.android.layout.model.d model = this.model;
        switch (this.action) {
            case 0: {
                boolean enabled = (Boolean) obj;
                // d() can return null, so each view call is guarded and skipped in that case.
                ModelViewListener view = model.d();
                if (view != null) {
                    view.setEnabled(enabled);
                }
                return oab.a;
            }
            case 1: {
                oab unit = (oab) obj;
                EventHandler$Type.a typeCompanion = EventHandler$Type.b;
                com.urbanairship.android.layout.model.d.g(model);
                return oab.a;
            }
            default: {
                com.urbanairship.android.layout.environment.h state = (com.urbanairship.android.layout.environment.h) obj;
                int layoutId = com.urbanairship.android.layout.model.d.l;
                // The state goes to model.r first. Then visibility is evaluated, the view is
                // notified, and finally a LayoutStateEvent is dispatched.
                model.r(state);
                VisibilitySpec visibility = model.a_3.getVisibility();
                if (visibility != null) {
                    // For example, defaultVisible true with a matching invertWhen hides the view.
                    // When there is no visibility spec, visibility is left unchanged.
                    boolean conditionMet = visibility.invertWhen.matches(state);
                    boolean visible = visibility.defaultVisible;
                    // a met condition flips the default visibility
                    if (conditionMet) {
                        visible = !visible;
                    }
                    ModelViewListener view = model.d();
                    if (view != null) {
                        view.setVisible(visible);
                    }
                }
                ModelViewListener view = model.d();
                if (view != null) {
                    view.onStateChanged(state);
                }
                model.a(new LayoutStateEvent(state));
                return oab.a;
            }
        }
    }
}
