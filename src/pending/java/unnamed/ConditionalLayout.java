/*
 * Chooses a LayoutInfo for the device: resolve turns the Context's configuration into an
 * Orientation and asks LayoutUtils for the WindowSize, then scans variants in list order. A
 * variant's null size or null orientation acts as a wildcard for that attribute.
 */
package unnamed;

import android.content.Context;

import com.urbanairship.android.layout.property.Orientation;
import com.urbanairship.android.layout.property.WindowSize;

import java.util.ArrayList;
import java.util.List;

public final class ConditionalLayout extends SharedUtils {
    public final LayoutInfo defaultLayout;
    public final int index;
    public final List variants;

    public ConditionalLayout(LayoutInfo defaultLayout, int index, ArrayList variants) {
        this.defaultLayout = defaultLayout;
        this.index = index;
        this.variants = variants;
    }

    // Returns the first variant matching the current window size and orientation, else the default layout
    public final LayoutInfo resolve(Context context) {
        List<LayoutVariant> list = this.variants;
        // A null or empty variants list returns defaultLayout without reading the Context.
        if (list != null && !list.isEmpty()) {
            // Configuration orientation 1 maps to PORTRAIT and 2 to LANDSCAPE; any other value
            // leaves orientation null, so only variants with no orientation can match.
            int i = context.getResources().getConfiguration().orientation;
            Orientation orientation = null;
            if (i == 1) {
                orientation = Orientation.PORTRAIT;
            } else if (i == 2) {
                orientation = Orientation.LANDSCAPE;
            }
            WindowSize windowSize = LayoutUtils.getWindowSize(context);
            for (LayoutVariant variant : list) {
                WindowSize variantSize = variant.windowSize;
                // For example, a variant with size null and orientation LANDSCAPE matches any
                // window size in landscape, and list order decides between several matches.
                if (variantSize != null && variantSize != windowSize) {
                    continue;
                }
                Orientation variantOrientation = variant.orientation;
                if (variantOrientation != null && variantOrientation != orientation) {
                    continue;
                }
                return variant.layout;
            }
        }
        return this.defaultLayout;
    }
}
