/*
 * Toggle appearance of SWITCH type that holds separate overlays for the on and off states, both
 * fixed at construction.
 */
package unnamed;

import com.urbanairship.android.layout.property.ToggleType;

public final class SwitchToggle extends ToggleAppearance {
    public final Overlay onValue;
    public final Overlay offValue;

    public SwitchToggle(final Overlay onValue, final Overlay offValue) {
        super(ToggleType.SWITCH);
        this.onValue = onValue;
        this.offValue = offValue;
    }
}
