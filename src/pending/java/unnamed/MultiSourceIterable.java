/*
 * Iterable that chooses how to iterate its source from a kind fixed at construction. Kind 0 uses
 * an array, kind 1 uses a Supplier2 that yields an iterator, kind 2 uses an ItemSequence, and any
 * other kind uses the elements of a SerialDescriptor.
 */
package unnamed;

import java.util.Iterator;

import kotlinx.serialization.descriptors.SerialDescriptor;

public final class MultiSourceIterable implements Iterable, MappedMarker {
    public final int kind;
    public final Object source;

    public MultiSourceIterable(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Iterator iterator() {
        // The source is cast on each call, so a kind that does not match its source throws
        // ClassCastException at iteration time. Kind 1 invokes its supplier on every call.
        switch (this.kind) {
            case 0:
                return ReasonFormatter.arrayIterator((Object[]) this.source);
            case 1:
                return new IndexedIterator((Iterator) ((Supplier2) this.source).invoke());
            case 2:
                return ((ItemSequence) this.source).iterator();
            default:
                final Object source = this.source;
                return new DescriptorElementIterator((SerialDescriptor) source);
        }
    }
}
