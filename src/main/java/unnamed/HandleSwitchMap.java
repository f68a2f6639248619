/*
 * Builds a static table indexed by position in the Handle enum that maps slots to the case numbers
 * 1, 2 and 3 for switch statements over Handle. Each store sits in a try that swallows
 * NoSuchFieldError, so a failed enum field lookup leaves that slot at 0 instead of failing class
 * initialization.
 */
package unnamed;

import androidx.compose.foundation.text.Handle;

public abstract class HandleSwitchMap {
    public static final int[] $SwitchMap$androidx$compose$foundation$text$Handle;

    static {
        // The table is sized to the enum's constant count at run time; any slot not assigned below
        // stays 0.
        int[] ordinals = new int[Handle.values().length];
        try {
            Handle handle = Handle.Cursor;
            ordinals[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            Handle handle = Handle.Cursor;
            ordinals[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            Handle handle = Handle.Cursor;
            ordinals[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$androidx$compose$foundation$text$Handle = ordinals;
    }
}
