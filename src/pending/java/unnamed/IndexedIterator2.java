/*
 * Steps through positions 0 to size-1 of a backing store. It returns the keys (kind 0) or values
 * (kind 1) of an ArrayMap, or the slots of an ElementArray's array for any other kind. size is
 * taken once at construction and changes only through this iterator's remove, so other changes to
 * the store go unseen.
 */
package unnamed;

import java.util.Iterator;

/**
 * Provides indexed access for a map.
 */
public final class IndexedIterator2<T> implements Iterator<T>, Cursor {
    public int index = 0;
    public boolean canRemove;

    public int kind = 0;
    public int size;
    public Object source;

    public IndexedIterator2(ArrayMap source, int kind) {
        this(source.size);
        this.source = source;
        this.kind = kind;
    }

    @Override
    public boolean hasNext() {
        return index < size;
    }

    @Override
    public T next() {
        if (!hasNext()) {
            DispatchingCreator.throwNoSuchElement();
            return null;
        }
        Object element = null;
        int index = this.index;
        switch (kind) {
            case 0:
                element = ((ArrayMap) source).keyAt(index);
                break;
            case 1:
                element = ((ArrayMap) source).valueAt(index);
                break;
            default:
                element = ((ElementArray) source).array[index];
        }
        this.index++;
        canRemove = true;
        return (T) element;
    }

    @Override
    public void remove() {
        if (!canRemove) {
            ThrowHelpers.throwIllegalStateMessage("Call next() before removing an element.");
            return;
        }
        // Steps back to the slot that next() just returned and removes it there; lowering size
        // keeps hasNext correct. Example: with size 3, two next() calls leave index 2; remove
        // drops slot 1, so index becomes 1 and size 2, and the next call returns the element that
        // was in slot 2.
        index--;
        switch (kind) {
            case 0:
                ((ArrayMap) source).removeAt(index);
                break;
            case 1:
                ((ArrayMap) source).removeAt(index);
                break;
            default:
                ((ElementArray) source).removeAt(index);
        }
        size--;
        canRemove = false;
    }

    public IndexedIterator2(int startSize) {
        size = startSize;
    }

    public IndexedIterator2(ElementArray list) {
        this(list.size);
        kind = 2;
        source = list;
    }
}
