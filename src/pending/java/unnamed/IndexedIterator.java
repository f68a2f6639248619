/*
 * A read-only iterator with two modes fixed by the constructor used. Mode 0, built from a yx2,
 * walks the yx2's a iterable after discarding its first b elements, and does the discarding on the
 * first hasNext or next call. Mode 1 wraps a given iterator and pairs each element with a running
 * index in a uz4, starting from 0.
 */
package unnamed;

import java.util.Iterator;

public final class IndexedIterator implements Iterator, um5 {
    /**
     * In mode 0 this counts the elements still to skip; in mode 1 it is the next index to hand
     * out.
     */
    public int skipCount;
    public final int mode;
    public final Iterator source;

    public IndexedIterator(yx2 yx2Var) {
        this.mode = 0;
        this.source = yx2Var.a.iterator();
        this.skipCount = yx2Var.b;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        switch (this.mode) {
            case 0:
                // Skipping happens here, not in the constructor; for example, a source [x, y, z]
                // with b = 2 discards x and y, then reports z.
                while (this.skipCount > 0 && this.source.hasNext()) {
                    this.source.next();
                    this.skipCount--;
                }
                return this.source.hasNext();
            default:
                return this.source.hasNext();
        }
    }

    @Override // java.util.Iterator
    public final Object next() {
        switch (this.mode) {
            case 0:
                while (this.skipCount > 0 && this.source.hasNext()) {
                    this.source.next();
                    this.skipCount--;
                }
                return this.source.next();
            default:
                int i = this.skipCount;
                this.skipCount = i + 1;
                // i only turns negative after the counter wraps past Integer.MAX_VALUE;
                // CollectionsHelper.n() is called before the throw.
                if (i < 0) {
                    CollectionsHelper.n();
                    throw null;
                }
                return new uz4(i, this.source.next());
        }
    }

    @Override // java.util.Iterator
    public final void remove() {
        switch (this.mode) {
            case 0:
                // Removal is rejected the same way in both modes.
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }

    public IndexedIterator(Iterator<Object> it) {
        this.mode = 1;
        it.getClass();
        this.source = it;
    }
}
