/*
 * Stores and reads float navigation arguments in a Bundle under the type name "float", parsing
 * strings with Float.parseFloat. get tells a missing key apart from a stored value by probing with
 * two different defaults.
 */
package unnamed;

import android.os.Bundle;

public final class FloatNavType extends ArgumentType {
    public FloatNavType() {
        super(false);
    }

    @Override
    public final Object get(Bundle bundle, String str) {
        bundle.getClass();
        // A stored Float.MIN_VALUE also equals the first default; the second probe then returns
        // it, not MAX_VALUE, so it is still returned.
        float f = bundle.getFloat(str, Float.MIN_VALUE);
        if (f != Float.MIN_VALUE) {
            return Float.valueOf(f);
        }
        // the key is absent only if neither sentinel default matches a stored value
        if (bundle.getFloat(str, Float.MAX_VALUE) == Float.MAX_VALUE) {
            BundleErrors.missingKey(str);
            throw null;
        }
        return Float.valueOf(f);
    }

    @Override
    public final String getName() {
        return "float";
    }

    @Override
    public final Object parseValue(String str) {
        str.getClass();
        return Float.valueOf(Float.parseFloat(str));
    }

    @Override
    public final void put(Bundle bundle, String str, Object value) {
        float floatValue = ((Number) value).floatValue();
        str.getClass();
        bundle.putFloat(str, floatValue);
    }
}
