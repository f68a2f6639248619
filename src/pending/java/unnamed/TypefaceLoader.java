/*
 * Creates a Typeface from a font family object by reflectively calling the platform's static
 * createFromFamiliesWithDefault, which takes an array of families. findCreateMethod locates that
 * method for a given element type and makes it accessible. createTypeface relies on the inherited
 * elementType and createMethod.
 */
package unnamed;

import android.graphics.Typeface;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class TypefaceLoader extends BaseTypefaceLoader {

    @Override
    public final Typeface createTypeface(Object familyArrayInstance) {
        try {
            // Wraps the single family in a one-element array of the element type, matching the
            // method's first parameter.
            Object typefaceLike = Array.newInstance(elementType, 1);
            Array.set(typefaceLike, 0, familyArrayInstance);
            // The receiver is null because the method is static; "sans-serif" is passed as the
            // fallback name and -1 for both int arguments.
            Object result = createMethod.invoke(null, typefaceLike, "sans-serif", -1, -1);
            return (Typeface) result;

        } catch (IllegalAccessException | InvocationTargetException e) {
            // Reflection failures are reported and turned into a null result instead of an
            // exception.
            ErrorReporter.report(e);
            return null;
        }
    }

    @Override
    public final Method findCreateMethod(Class elementType) throws NoSuchMethodException {
        // The lookup uses exact parameter types, so if no such method exists,
        // NoSuchMethodException reaches the caller.
        Method createMethod = Typeface.class.getDeclaredMethod("createFromFamiliesWithDefault", Array.newInstance(elementType, 1).getClass(), String.class, int.class, int.class);
        createMethod.setAccessible(true);
        return createMethod;
    }
}
