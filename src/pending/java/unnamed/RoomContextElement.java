/*
 * Coroutine context element that carries a Room context under a given key; both the key and the
 * context must be non-null at construction.
 */
package unnamed;

public final class RoomContextElement implements Element {

    public final Key key;
    public final androidx.room.coroutines.e roomContext;

    public RoomContextElement(Key key, androidx.room.coroutines.e roomContext) {
        key.getClass();
        roomContext.getClass();
        this.key = key;
        this.roomContext = roomContext;
    }

    @Override
    public Object fold(Object initial, Function2 operation) {
        // An element is a context of one entry, so folding applies the operation exactly once, to
        // the initial value and this element.
        return operation.invoke(initial, this);
    }

    @Override
    public Element get(Key key) {
        // Lookup by key is delegated to the shared context helper, with this element as the
        // receiver.
        return CoroutineContextUtils.get(this, key);
    }

    @Override
    public Key getKey() {
        return key;
    }

    @Override
    public CoroutineContext minusKey(Key key) {
        return CoroutineContextUtils.minusKey(this, key);
    }

    @Override
    public CoroutineContext plus(CoroutineContext context) {
        return CoroutineContextUtils.plus(this, context);
    }
}
