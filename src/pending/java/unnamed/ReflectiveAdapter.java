/*
 * Moshi JSON adapter whose behaviour depends on kind. For kind 0, toJson reflectively invokes a
 * stored method on the target with the writer, the value and the delegate adapters; other kinds
 * use the inherited toJson. fromJson goes through invokeFromJson only for kind 1 and uses the
 * inherited reading otherwise.
 */
package unnamed;

import com.squareup.moshi.JsonReader;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.Set;

public final class ReflectiveAdapter extends ObjectAdapter {
    public final int kind;

    public ReflectiveAdapter(Type type, Set set, Object obj, Method method, int first, int second, boolean flag, int kind) {
        super(type, set, obj, method, first, second, flag);
        this.kind = kind;
    }

    @Override
    public final void toJson(JsonValueWriter jsonWriter, Object obj) throws InvocationTargetException {
        if (this.kind != 0) {
            super.toJson(jsonWriter, obj);
            return;
        }
        com.squareup.moshi.b[] delegates = this.delegates;
        // The argument layout is writer at 0, value at 1, then each delegate in order; two
        // delegates give a four-element array.
        Object[] args = new Object[(delegates.length + 2)];
        args[0] = jsonWriter;
        args[1] = obj;
        System.arraycopy(delegates, 0, args, 2, delegates.length);
        try {
            this.method.invoke(this.target, args);
        } catch (IllegalAccessException e) {
            // On IllegalAccessException control goes to ThrowHelpers.throwAssertionError. An
            // InvocationTargetException from the invoked method is not caught and leaves through
            // the declared throws clause.
            ThrowHelpers.throwAssertionError();
        }
    }

    @Override
    public final Object fromJson(JsonReader jsonReader) throws InvocationTargetException {
        return this.kind != 1 ? super.fromJson(jsonReader) : invokeFromJson(jsonReader);
    }
}
