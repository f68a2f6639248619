/*
 * Represents an annotation holder identified only by an Owner key that carries no annotations:
 * lookup always returns null and the collection is always empty. Equality and hash code depend
 * only on the key, so two instances with equal keys are interchangeable as map or set entries.
 */
package unnamed;

import java.util.Collection;

import kotlin.collections.EmptyList;

public final class KeyedAnnotations extends BaseDisposable implements Annotated {
    public final Owner key;

    @Override
    public final AnnotationValue findAnnotation(Owner key) {
        return null;
    }


    @Override
    public final boolean equals(Object other) {
        return other instanceof KeyedAnnotations && Intrinsics.areEqual(this.key, ((KeyedAnnotations) other).key);
    }

    @Override
    public final Collection getAnnotations() {
        return EmptyList.a;
    }

    @Override
    public final int hashCode() {
        return this.key.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        ArgsStringHelper.appendClassName(KeyedAnnotations.class, builder, ": ");
        builder.append(this.key);
        return builder.toString();
    }

    public KeyedAnnotations(Owner key) {
        super();
        this.key = key;
    }
}
