/*
 * Lookup tables built once at class initialization, one per position enum, each sized to that
 * enum's value count.
 */
package unnamed;

import com.urbanairship.android.layout.property.HorizontalPosition;
import com.urbanairship.android.layout.property.VerticalPosition;

// Maps the ordinals of the layout position enums to switch case indices
public abstract class PositionSwitchMaps {
    public static final int[] $SwitchMap$com$urbanairship$android$layout$property$HorizontalPosition;
    public static final int[] $SwitchMap$com$urbanairship$android$layout$property$VerticalPosition;

    static {
        int[] horizontal = new int[HorizontalPosition.values().length];
        try {
            horizontal[0] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            horizontal[2] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            horizontal[1] = 3;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$com$urbanairship$android$layout$property$HorizontalPosition = horizontal;
        // VerticalPosition gets the same ordinal-to-case assignment.
        int[] vertical = new int[VerticalPosition.values().length];
        try {
            vertical[0] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            vertical[2] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            vertical[1] = 3;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$com$urbanairship$android$layout$property$VerticalPosition = vertical;
    }
}
