/*
 * Value wrapper for a string span annotation, with equality and hash based only on the wrapped
 * string.
 */
package unnamed;

public final class StringAnnotation implements AnnotatedSpan {
    public final String value;

    public StringAnnotation(final String s) {
        this.value = s;
    }

    @Override
    public final boolean equals(final Object o) {
        // instanceof rejects a null o, but a null value makes both equals and hashCode throw
        // NullPointerException.
        return o instanceof StringAnnotation && this.value.equals(((StringAnnotation) o).value);
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return HashCombiner.concatWithSuffix(')', "StringAnnotation(value=", this.value);
    }
}
