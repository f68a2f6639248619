/*
 * Turns one map entry into a "key=value" string, as a Kotlin one-argument function. Primitive and
 * object arrays are printed with Arrays.toString so their contents show, not their identity
 * string. Any other value uses its own toString.
 */
package unnamed;

import java.util.Arrays;
import java.util.Map;

import kotlin.jvm.functions.Function1;

public class EntryFormatter implements Function1 {

    /**
     * The function has no state, so this one shared object serves every caller.
     */
    public static final EntryFormatter INSTANCE = new EntryFormatter();

    @Override
    public final Object invoke(Object entryArg) {
        Map.Entry entry = (Map.Entry) entryArg;
        // getClass throws NullPointerException on a null entry before the key or value is read.
        entry.getClass();
        // The key must be a String, or this cast throws ClassCastException.
        String key = (String) entry.getKey();
        Object value = entry.getValue();

        String valueStr;
        if (value instanceof boolean[]) {
            valueStr = Arrays.toString((boolean[]) value);
            valueStr.getClass();
        } else if (value instanceof char[]) {
            valueStr = Arrays.toString((char[]) value);
            valueStr.getClass();
        } else if (value instanceof byte[]) {
            valueStr = Arrays.toString((byte[]) value);
            valueStr.getClass();
        } else if (value instanceof short[]) {
            valueStr = Arrays.toString((short[]) value);
            valueStr.getClass();
        } else if (value instanceof int[]) {
            valueStr = Arrays.toString((int[]) value);
            valueStr.getClass();
        } else if (value instanceof float[]) {
            valueStr = Arrays.toString((float[]) value);
            valueStr.getClass();
        } else if (value instanceof long[]) {
            valueStr = Arrays.toString((long[]) value);
            valueStr.getClass();
        } else if (value instanceof double[]) {
            valueStr = Arrays.toString((double[]) value);
            valueStr.getClass();
        } else if (value instanceof Object[]) {
            valueStr = Arrays.toString((Object[]) value);
            valueStr.getClass();
        } else {
            // A null value also reaches this branch, because instanceof is false for null, and
            // toString then throws NullPointerException.
            valueStr = value.toString();
        }

        // Example: key "ids" with value new int[]{1, 2} gives "ids=[1, 2]".
        return key + "=" + valueStr;
    }
}
