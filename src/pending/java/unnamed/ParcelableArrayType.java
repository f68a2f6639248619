/*
 * Argument type for arrays of one Parcelable class. The constructor checks the element class and
 * resolves the matching array class. That class then serves as the type name, the equality and
 * hash key, and a cast check in put. Values are read from and written to a Bundle as Parcelable
 * arrays, and there is no default value.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcelable;

public final class ParcelableArrayType extends ArgumentTypeBase {
    public final Class arrayClass;

    public ParcelableArrayType(Class valueType) {
        super(true);
        // Rejects element classes that do not implement Parcelable before the array class is
        // built.
        if (!Parcelable.class.isAssignableFrom(valueType)) {
            TaggedAdapter.throwArgumentPair(
                    valueType,
                    " does not implement Parcelable.");
            throw null;
        }
        Class aClass;
        try {
            // Builds the JVM array descriptor; for example, element class a.Item yields [La.Item;
            // which names the Item[] class.
            aClass = Class.forName("[L" + valueType.getName() + ";");
        } catch (ClassNotFoundException e) {
            ThrowingHelpers.throwRuntime(e);
            throw null;
        }
        this.arrayClass = aClass;
    }

    @Override
    public final Object get(Bundle bundle, String str) {
        // A missing key yields null, while a stored value of another type fails the cast.
        return (Parcelable[]) bundle.get(str);
    }

    @Override
    public final String getTypeName() {
        return this.arrayClass.getName();
    }

    @Override
    public final Object getDefaultValue(String key) {
        throw new UnsupportedOperationException("Arrays don't support default values.");
    }

    @Override
    public final void put(Bundle bundle, String key, Object value) {
        Parcelable[] parcelables = (Parcelable[]) value;
        // The cast result is unused; its purpose is the ClassCastException that a mismatched array
        // type would raise.
        this.arrayClass.cast(parcelables);
        bundle.putParcelableArray(key, parcelables);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Only the same concrete class with the same array class counts as equal, which matches
        // hashCode's use of arrayClass.
        if (o != null && ParcelableArrayType.class.equals(o.getClass()) && Intrinsics.areEqual(this.arrayClass, ((ParcelableArrayType) o).arrayClass)) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean valuesEqual(Object value1, Object value2) {
        Parcelable[] parcelables1 = (Parcelable[]) value1;
        Parcelable[] parcelables2 = (Parcelable[]) value2;
        return ArrayBase.deepEquals(parcelables1, parcelables2);
    }

    @Override
    public final int hashCode() {
        return this.arrayClass.hashCode();
    }
}
