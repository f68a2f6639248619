/*
 * Checkable button whose toggle reports to a listener taken from its owning factory, with the
 * factory type chosen by kind. Kinds 0 and 1 treat the owner as a checkbox or radio factory and
 * pass the negated current state without changing this button's state themselves. Any other kind
 * toggles first and then reports the new state, so that listener sees the value after the flip.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;

public final class CheckableToggle extends CheckableButton {
    public final BaseSwitchFactory owner;
    /**
     * Must match the owner's concrete type: 0 needs a CheckboxFactory, 1 a RadioFactory, and
     * anything else a SwitchFactory; otherwise the cast in toggle throws ClassCastException.
     */
    public final int kind;

    public CheckableToggle(BaseSwitchFactory owner, Context context, ArrayList backgroundDrawables, ArrayList iconDrawables, com.urbanairship.android.layout.property.f iconPosition, com.urbanairship.android.layout.property.f iconSize, int kind) {
        super(context, backgroundDrawables, iconDrawables, iconPosition, iconSize, null, null, null);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void toggle() {
        CheckedChangeListener listener;
        int kind = this.kind;
        BaseSwitchFactory owner = this.owner;
        switch (kind) {
            case 0:
                listener = ((CheckboxFactory) owner).getCheckedChangeListener();
                // With no listener, toggling a kind 0 or 1 button changes nothing at all.
                if (listener != null) {
                    ((CheckedChangeCallback) listener).onCheckedChanged(!this.checked);
                }

                break;
            case 1:
                listener = ((RadioFactory) owner).getCheckedChangeListener();
                if (listener != null) {
                    ((CheckedChangeCallback) listener).onCheckedChanged(!this.checked);
                }

                break;
            default:
                // Flips the state before the listener is read, so the value reported below is
                // already the new one.
                super.toggle();
                listener = ((SwitchFactory) owner).getCheckedChangeListener();
                if (listener != null) {
                    ((CheckedChangeCallback) listener).onCheckedChanged(this.checked);
                }
        }

    }
}
