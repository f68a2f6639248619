/*
 * An immutable annotation that carries one string and compares equal to another instance only when
 * the strings match. Its hash comes from the string, and it prints as
 * VerbatimTtsAnnotation(verbatim=...).
 */
package unnamed;

public final class VerbatimTtsAnnotation extends TtsAnnotationBase {
    public final String verbatim;
    public VerbatimTtsAnnotation(String verbatim) {
        super(0);
        this.verbatim = verbatim;
    }
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VerbatimTtsAnnotation)) {
            return false;
        }
        String otherVerbatim = ((VerbatimTtsAnnotation) obj).verbatim;
        // The comparison is null-tolerant, so two instances holding null strings are equal.
        if (!EqualityUtils.areEqual(this.verbatim, otherVerbatim)) {
            return false;
        }
        return true;
    }
    @Override
    public final int hashCode() {
        // This calls the string's hashCode directly, so it needs a non-null verbatim value.
        return this.verbatim.hashCode();
    }
    @Override
    public final String toString() {
        return StringBuilderUtils.appendWithSuffix(new StringBuilder("VerbatimTtsAnnotation(verbatim="), this.verbatim, ')');
    }
}
