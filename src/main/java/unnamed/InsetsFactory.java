package unnamed;

import android.graphics.Insets;

public class InsetsFactory {
    private InsetsFactory() {
        //This is a utility class, and cannot be instantiated
    }

    /**
     * Forwards to Insets.of, which needs API level 29.
     */
    public static Insets createInsets(int left, int top, int right, int bottom) {
        return Insets.of(left, top, right, bottom);
    }
}
