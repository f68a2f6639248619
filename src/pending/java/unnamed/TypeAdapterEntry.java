/*
 * Immutable triple that links a raw class and a target class to their handle factory, holding all
 * three references without checking them.
 */
package unnamed;

public final class TypeAdapterEntry {
    public final Class rawType;
    public final Class targetType;
    public final HandleFactory factory;

    public TypeAdapterEntry(Class rawType, Class targetType, HandleFactory factory) {
        this.rawType = rawType;
        this.targetType = targetType;
        this.factory = factory;
    }
}
