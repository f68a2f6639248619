/*
 * Read-only Collection view over an int array whose elements appear as IntValueWrapper objects:
 * queries read the array directly and every mutator throws UnsupportedOperationException.
 * Membership tests unwrap the wrapper's value and search the array, iteration goes through an
 * IndexedArrayIterator, and array conversion is delegated to CollectionArrays.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

public final class UIntArrayCollection implements Collection, CollectionMarker {

    /**
     * The constructor stores the caller's array without copying, so later changes to it show
     * through this view.
     */
    public final int[] values;

    public UIntArrayCollection(int[] values) {
        this.values = values;
    }

    @Override // java.util.Collection
    public final boolean add(Object element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.Collection
    public final boolean addAll(Collection collection) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.Collection
    public final void clear() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.Collection
    public final boolean contains(Object element) {
        // Any element that is not an IntValueWrapper, null included, is reported as absent.
        if (!(element instanceof IntValueWrapper)) {
            return false;
        }
        return ListFactory.contains(this.values, ((IntValueWrapper) element).value);
    }

    @Override // java.util.Collection
    public final boolean containsAll(Collection collection) {
        collection.getClass();
        Iterable iterable = (Iterable) collection;
        // An empty argument is always contained, even in an empty collection.
        if (((Collection) iterable).isEmpty()) {
            return true;
        }
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            // Stops at the first element that is not a wrapper or whose value is absent; values
            // {1, 2} checked against wrappers of 1 and 3 fail on 3.
            if (!(next instanceof IntValueWrapper) || !ListFactory.contains(this.values, ((IntValueWrapper) next).value)) {
                return false;
            }
        }
        return true;
    }

    public final boolean equals(Object element) {
        if (element instanceof UIntArrayCollection) {
            return this.values.equals(((UIntArrayCollection) element).values);
        }
        return false;
    }

    public final int hashCode() {
        // The hash comes from the array's contents.
        return Arrays.hashCode(this.values);
    }

    @Override // java.util.Collection
    public final boolean isEmpty() {
        return this.values.length == 0;
    }

    @Override // java.util.Collection
    public final Iterator iterator() {
        return new IndexedArrayIterator(this.values, 5);
    }

    @Override // java.util.Collection
    public final boolean remove(Object element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.Collection
    public final boolean removeAll(Collection collection) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.Collection
    public final boolean retainAll(Collection collection) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.Collection
    public final int size() {
        return this.values.length;
    }

    @Override // java.util.Collection
    public final Object[] toArray(Object[] array) {
        // A null target array throws NullPointerException before any copying.
        array.getClass();
        return CollectionArrays.copyToTypedArray(this, array);
    }

    public final String toString() {
        // Values {1, 2} print as UIntArray(storage=[1, 2]).
        return "UIntArray(storage=" + Arrays.toString(this.values) + ')';
    }

    @Override // java.util.Collection
    public final Object[] toArray() {
        return CollectionArrays.copyToArray(this);
    }
}
