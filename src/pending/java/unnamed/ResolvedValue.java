/*
 * State provider that always returns the fixed rectangle it was given at construction; equality
 * and hashing both follow that rectangle.
 */
package unnamed;

public final class ResolvedValue extends StateProvider {
    public final FloatRect value;

    public ResolvedValue(FloatRect value) {
        super(0);
        this.value = value;
    }

    @Override
    public FloatRect provideState() {
        return value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ResolvedValue)) return false;

        FloatRect that = ((ResolvedValue) obj).value;

        return i65.areEqual(this.value, that);
    }

    @Override
    public int hashCode() {
        // Equal rectangles give equal hashes, keeping this in step with equals; a null value
        // throws here.
        return value.hashCode();
    }
}
