/*
 * An iz9 key that combines an inner iz9 with an int index. Two keys are equal when their inners
 * match under i65.a and their indexes are equal.
 */
package unnamed;

public final class WrappedKey extends iz9 {
    public final iz9 inner;
    public final int index;

    public WrappedKey(iz9 iz9Var, int i) {
        super(0);
        this.inner = iz9Var;
        this.index = i;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (!(obj instanceof WrappedKey)) {
            return false;
        }
        WrappedKey wrappedKey = (WrappedKey) obj;
        return i65.a(wrappedKey.inner, this.inner) && wrappedKey.index == this.index;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Hash is inner's hash plus 31 times the index; for example, an inner hash of 10 with
        // index 2 gives 72.
        return this.inner.hashCode() + (this.index * 31);
    }
}
