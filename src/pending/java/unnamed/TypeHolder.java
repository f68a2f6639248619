/*
 * Element exposing one type descriptor shared by every instance, built from its own Kotlin class
 * during static initialization. Each instance holds a separate list that starts empty.
 */
package unnamed;

import java.util.ArrayList;

public final class TypeHolder implements TypedElement {
    public static final TypeDescriptor TYPE;
    public final ArrayList items;

    @Override
    public final TypeDescriptor getType() {
        return TYPE;
    }

    public static final class Marker {
        private Marker() {
        }

        public Marker(int x) {
            this();
        }
    }

    static {
        new Marker(0);
        TYPE = new TypeDescriptor(ClassReflection.factory.kotlinClass(TypeHolder.class));
    }

    public TypeHolder() {
        ArrayList arrayList = new ArrayList();
        this.items = arrayList;
    }
}
