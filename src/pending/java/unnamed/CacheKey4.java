/*
 * Base for keyed entries whose identity is only cacheKey(). equals and hashCode ignore getValue()
 * and the concrete subclass, so two different subclasses with the same key compare equal.
 */
package unnamed;

public abstract class CacheKey4 {
    public abstract String cacheKey();

    public abstract Object getValue();

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof CacheKey4) && Intrinsics.areEqual(cacheKey(), ((CacheKey4) obj).cacheKey());
    }

    public final int hashCode() {
        return cacheKey().hashCode();
    }

    public final String toString() {
        return ClassReflection.factory.kotlinClassOf(getClass()).simpleName() + "(cacheKey=" + cacheKey() + ")";
    }
}
