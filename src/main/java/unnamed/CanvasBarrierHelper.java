/*
 * Inserts a Canvas drawing barrier for an on or off flag across API levels. From API 29 the call
 * is handed to CanvasZHelper.setZEnabled. Below that, Canvas's insertReorderBarrier and
 * insertInorderBarrier are resolved reflectively on the first call, kept in the shared static
 * Method fields, and invoked on each later call. An on flag inserts the reorder barrier and an off
 * flag inserts the inorder barrier.
 */
package unnamed;

import android.graphics.Canvas;
import android.os.Build;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class CanvasBarrierHelper {
    public static Method inorderBarrierMethod;
    public static boolean reflectionReady;
    public static Method reorderBarrierMethod;

    public static final CanvasBarrierHelper INSTANCE = new CanvasBarrierHelper();

    private CanvasBarrierHelper() {
    }

    public static void setBarrierEnabled(Canvas canvas, boolean z) {
        // Only IllegalAccessException and InvocationTargetException from invoke are swallowed
        // here; any other exception reaches the caller.
        try {
            int i = Build.VERSION.SDK_INT;
            if (i >= 29) {
                CanvasZHelper.INSTANCE.setZEnabled(canvas, z);
                return;
            }
            if (!reflectionReady) {
                try {
                    if (i == 28) {
                        // On API 28 the barrier methods are looked up by calling getDeclaredMethod reflectively.
                        Method declaredMethod = Class.class.getDeclaredMethod("getDeclaredMethod", String.class, new Class[0].getClass());
                        reorderBarrierMethod = (Method) declaredMethod.invoke(Canvas.class, "insertReorderBarrier", new Class[0]);
                        inorderBarrierMethod = (Method) declaredMethod.invoke(Canvas.class, "insertInorderBarrier", new Class[0]);
                    } else {
                        // Both barrier methods take no parameters, hence the empty parameter-type
                        // array.
                        reorderBarrierMethod = Canvas.class.getDeclaredMethod("insertReorderBarrier", new Class[0]);
                        inorderBarrierMethod = Canvas.class.getDeclaredMethod("insertInorderBarrier", new Class[0]);
                    }
                    // setAccessible is applied so that invoke is not stopped by Java access checks
                    // on these members.
                    Method method = reorderBarrierMethod;
                    if (method != null) {
                        method.setAccessible(true);
                    }
                    Method method2 = inorderBarrierMethod;
                    if (method2 != null) {
                        method2.setAccessible(true);
                    }
                } catch (IllegalAccessException | InvocationTargetException | NoSuchMethodException unused) {
                }
                // Set even when the lookup threw one of the caught exceptions, so a method that
                // was not found stays null and is skipped on every later call instead of being
                // looked up again.
                reflectionReady = true;
            }
            // For true only the reorder barrier runs and the return below skips the inorder one;
            // for false only the inorder barrier runs.
            if (z) {
                Method method3 = reorderBarrierMethod;
                if (method3 != null) {
                    method3.invoke(canvas, new Object[0]);
                }
            }
            if (z) {
                return;
            }
            Method method4 = inorderBarrierMethod;
            if (method4 != null) {
                method4.invoke(canvas, new Object[0]);
            }
        } catch (IllegalAccessException | InvocationTargetException unused2) {
        }
    }
}
