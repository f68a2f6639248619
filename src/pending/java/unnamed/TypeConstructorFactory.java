/*
 * Gson object constructor for one stored type. Kind 0 delegates to ConstructorConstructor.d and
 * any other kind to ConstructorConstructor.b, with the type passed on each construct call.
 */
package unnamed;

import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.ObjectConstructor;

import java.lang.reflect.Type;

public final class TypeConstructorFactory implements ObjectConstructor {
    public final int kind;
    public final Type type;

    public TypeConstructorFactory(int kind, Type type) {
        this.kind = kind;
        this.type = type;
    }

    @Override // com.google.gson.internal.ObjectConstructor
    public final Object construct() {
        int kind = this.kind;
        Type type = this.type;
        switch(kind) {
            case 0:
                return ConstructorConstructor.d(type);
            default:
                return ConstructorConstructor.b(type);
        }
    }
}
