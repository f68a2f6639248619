/*
 * Turns on edge-to-edge drawing for an activity. It builds two ItemConfig values, picks a
 * platform-specific EdgeToEdgeImpl by SDK level, and wraps them in an ActionRunnable. A hidden
 * ObserverView carrying that runnable is added to the decor view at most once. The runnable then
 * runs immediately, and the implementation adjusts the window last. The chosen implementation is
 * cached in the static impl, so the SDK check runs only while impl is null.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

public abstract class EdgeToEdge {
    public static EdgeToEdgeImpl impl;
    /**
     * Color.argb takes alpha first: the light scrim is white at alpha 230 of 255, and the dark one
     * is grey at alpha 128, about half opacity.
     */
    public static final int lightScrim = Color.argb(230, 255, 255, 255);
    public static final int darkScrim = Color.argb(128, 27, 27, 27);

    public static void enable(ComponentActivity componentActivity) {
        ValueConverter valueConverter = new ValueConverter(29);
        ItemConfig.Companion.getClass();
        // The first config carries 0 for both colors; the second carries the two scrim colors.
        ItemConfig itemConfig = new ItemConfig(0, 0, valueConverter);
        ValueConverter valueConverter2 = new ValueConverter(29);
        int lightColor = lightScrim;
        int darkColor = darkScrim;
        ItemConfig itemConfig2 = new ItemConfig(lightColor, darkColor, valueConverter2);
        View decorView = componentActivity.getWindow().getDecorView();
        EdgeToEdgeImpl edgeToEdgeImpl = impl;
        if (edgeToEdgeImpl == null) {
            // Levels are checked from newest down, so API 31 gets EdgeToEdgeApi30 and API 27 gets
            // EdgeToEdgeApi26.
            if (Build.VERSION.SDK_INT >= 35) {
                edgeToEdgeImpl = new EdgeToEdgeApi35();
            } else if (Build.VERSION.SDK_INT >= 30) {
                edgeToEdgeImpl = new EdgeToEdgeApi30();
            } else if (Build.VERSION.SDK_INT >= 29) {
                edgeToEdgeImpl = new EdgeToEdgeApi29();
            } else if (Build.VERSION.SDK_INT >= 28) {
                edgeToEdgeImpl = new EdgeToEdgeApi28();
            } else if (Build.VERSION.SDK_INT >= 26) {
                edgeToEdgeImpl = new EdgeToEdgeApi26();
            } else {
                edgeToEdgeImpl = new EdgeToEdgeBase();
            }
            impl = edgeToEdgeImpl;
        }
        ActionRunnable runnable = new ActionRunnable(edgeToEdgeImpl, itemConfig, itemConfig2, componentActivity, decorView, 2);
        // The cast assumes the decor view is a ViewGroup; anything else throws ClassCastException.
        ViewGroup viewGroup = (ViewGroup) decorView;
        int index = 0;
        // Add the observer view only once, marked by its tag
        while (true) {
            if (index >= viewGroup.getChildCount()) {
                Context context = viewGroup.getContext();
                ObserverView observerView = new ObserverView(runnable, context);
                observerView.setTag(edgeToEdgeImpl);
                // 8 is View.GONE, so the observer takes no layout space.
                observerView.setVisibility(8);
                observerView.setWillNotDraw(true);
                viewGroup.addView(observerView);
                break;
            }
            int next = index + 1;
            View childAt = viewGroup.getChildAt(index);
            // A null child goes to ThrowingHelpers.throwIndexOutOfBounds, and the method returns
            // before the runnable or adjustWindow runs.
            if (childAt == null) {
                ThrowingHelpers.throwIndexOutOfBounds();
                return;
            }
            // Any EdgeToEdgeImpl tag matches, not only the current one, so an observer left by an
            // earlier call ends the scan.
            if (childAt.getTag() instanceof EdgeToEdgeImpl) {
                break;
            } else {
                index = next;
            }
        }
        // The runnable runs on every call, whether or not an observer was just added.
        runnable.run();
        Window window = componentActivity.getWindow();
        edgeToEdgeImpl.adjustWindow(window);
    }
}
