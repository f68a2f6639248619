/*
 * Presents an OrderedHashSet as a java.util.Set. Both fields point at the same set, so reads and
 * writes see one state. Most methods delegate, but addAll and removeAll work on the set's arrays
 * directly. addAll asks the set for a slot and appends the key to the insertion-order chain kept
 * in metadata. removeAll repeats the set's hash probe to find each key and calls removeAt on hits.
 * Both report a change by comparing size before and after, so any change to the set's layout of
 * keys, metadata or control bytes must be mirrored here.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public final class ScatterSetWrapper implements KMutableSetMarker, Set, KMappedMarker {
    /**
     * Read side: contains, size, isEmpty, equals, hashCode and toString go through this.
     */
    public final OrderedHashSet set;
    /**
     * Write side: add, remove, clear and the bulk operations go through this; it is the same
     * object as set.
     */
    public final OrderedHashSet mutableSet;

    public ScatterSetWrapper(OrderedHashSet set) {
        // getClass rejects a null set with NullPointerException before either field is assigned.
        set.getClass();
        this.set = set;
        this.mutableSet = set;
    }

    @Override // java.util.Collection, java.util.Set
    public final boolean add(Object obj) {
        return this.mutableSet.add(obj);
    }

    @Override // java.util.Collection, java.util.Set
    public final boolean addAll(Collection collection) {
        collection.getClass();
        Iterable iterable = (Iterable) collection;
        OrderedHashSet orderedSet = this.mutableSet;
        orderedSet.getClass();
        int previousSize = orderedSet.size;
        for (Object obj : iterable) {
            // The set picks the slot; the loop then stores the key there and makes it the last
            // entry in insertion order.
            int index = orderedSet.findInsertIndex(obj);
            orderedSet.keys[index] = obj;
            long[] links = orderedSet.metadata;
            // Each metadata long packs the previous index in bits 0 to 30 and the next index in
            // bits 31 to 61, with Integer.MAX_VALUE meaning none.
            int tail = orderedSet.lastIndex;
            // New entry points back to the old tail and has no successor yet.
            links[index] = tail & 0x7fffffffL | 0x3fffffff80000000L;
            if (tail != Integer.MAX_VALUE) {
                // Only the old tail's next field is rewritten; its top two bits and its previous
                // index are kept. Example: with tail 5 and new slot 9, links[9] gets previous 5
                // and next none, and links[5] gets next 9.
                links[tail] = (index & 0x7fffffffL) << 31 | links[tail] & 0xc00000007fffffffL;
            }
            orderedSet.lastIndex = index;
            // An empty chain has firstIndex Integer.MAX_VALUE, so the first key appended also
            // becomes the head.
            if (orderedSet.firstIndex == Integer.MAX_VALUE) {
                orderedSet.firstIndex = index;
            }
        }
        return previousSize != orderedSet.size;
    }

    @Override // java.util.Set, java.util.Collection
    public final void clear() {
        this.mutableSet.clear();
    }

    @Override // java.util.Set, java.util.Collection
    public final boolean contains(Object obj) {
        return this.set.contains(obj);
    }

    @Override // java.util.Collection, java.util.Set
    public final boolean containsAll(Collection collection) {
        collection.getClass();
        Iterator it = collection.iterator();
        while (it.hasNext()) {
            if (!this.set.contains(it.next())) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // Equality needs exactly this wrapper class and equal wrapped sets, so a plain Set
            // with the same elements is unequal.
            return obj != null && ScatterSetWrapper.class == obj.getClass() && Intrinsics.areEqual(this.set, ((ScatterSetWrapper) obj).set);
        }
        return true;
    }

    @Override // java.util.Set, java.util.Collection
    public final int hashCode() {
        return this.set.hashCode();
    }

    @Override // java.util.Set, java.util.Collection
    public final boolean isEmpty() {
        return this.set.size == 0;
    }

    @Override // java.lang.Iterable, java.util.Set, java.util.Collection
    public final Iterator iterator() {
        return new androidx.collection.b(this);
    }

    @Override // java.util.Set, java.util.Collection
    public final boolean remove(Object obj) {
        return this.mutableSet.remove(obj);
    }

    @Override // java.util.Collection, java.util.Set
    public final boolean removeAll(Collection collection) {
        collection.getClass();
        Iterable iterable = (Iterable) collection;
        OrderedHashSet orderedSet = this.mutableSet;
        orderedSet.getClass();
        int previousSize = orderedSet.size;
        Iterator it = iterable.iterator();
        elements: while (true) {
            boolean hasNext = it.hasNext();
            // This is reset for each element, so every lookup starts its probe sequence fresh.
            int probeOffset = 0;
            if (!hasNext) {
                break;
            }
            Object next = it.next();
            // null hashes as 0. The multiply and the xor with a copy shifted left by 16 spread the
            // bits before they are split.
            int scrambled = (next != null ? next.hashCode() : 0) * -862048943;
            int hash = scrambled ^ scrambled << 16;
            // The low 7 bits are compared against control bytes, and the remaining bits, masked to
            // the capacity, give the first slot to probe.
            int lowHash = hash & 0x7f;
            int capacityMask = orderedSet.capacityMask;
            int probe = hash >>> 7 & capacityMask;
            // Probe groups of eight control bytes until the key or an empty slot is found.
            while (true) {
                long[] controlBytes = orderedSet.controlBytes;
                int wordIndex = probe >> 3;
                int bitOffset = (probe & 7) << 3;
                long lowPart = controlBytes[wordIndex] >>> bitOffset;
                // Joins bytes from two words into eight consecutive control bytes starting at
                // probe. Java treats a shift by 64 as a shift by 0, so when bitOffset is 0 the
                // sign mask zeroes the next word instead of ORing it in whole.
                long group = controlBytes[wordIndex + 1] << 64 - bitOffset & -(long) bitOffset >> 63 | lowPart;
                // Multiplying by a value with 1 in every byte copies lowHash into all eight bytes,
                // and the xor turns each matching byte into zero.
                long matched = lowHash * 72340172838076673L ^ group;
                // Sets the top bit of each zero byte. A byte can be flagged falsely, and the key
                // comparison below filters those out.
                long candidates = ~matched & matched - 72340172838076673L & 0x8080808080808080L;
                while (true) {
                    int index;
                    if (candidates != 0L) {
                        // Trailing zeros divided by 8 give the byte position within the group;
                        // adding probe and masking wraps it to a slot.
                        index = (Long.numberOfTrailingZeros(candidates) >> 3) + probe & capacityMask;
                        if (!Intrinsics.areEqual(orderedSet.keys[index], next)) {
                            // Clears the lowest flagged byte and tries the next candidate in the
                            // group.
                            candidates &= candidates - 1L;
                            continue;
                        }
                    } else {
                        // With no candidate left, a group that holds an empty slot proves the key
                        // is absent. Otherwise the probe moves on by 8, then 16, then 24 more, for
                        // example 3, 11, 27, 51 with a mask of 127.
                        if ((group & ~group << 6 & 0x8080808080808080L) == 0L) {
                            probeOffset += 8;
                            probe = probe + probeOffset & capacityMask;
                            break;
                        }
                        index = -1;
                    }
                    // Only a found key is removed; a miss moves on to the next element.
                    if (index >= 0) {
                        orderedSet.removeAt(index);
                    }
                    continue elements;
                }
            }
        }
        return previousSize != orderedSet.size;
    }

    @Override // java.util.Collection, java.util.Set
    public final boolean retainAll(Collection collection) {
        collection.getClass();
        // Unlike addAll and removeAll, this delegates wholly to the set.
        return this.mutableSet.retainAll(collection);
    }

    @Override // java.util.Set, java.util.Collection
    public final int size() {
        return this.set.size;
    }

    @Override // java.util.Collection, java.util.Set
    public final Object[] toArray(Object[] objArr) {
        objArr.getClass();
        return CollectionArrays.toTypedArray(this, objArr);
    }

    @Override
    public final String toString() {
        return this.set.toString();
    }

    @Override // java.util.Collection, java.util.Set
    public final Object[] toArray() {
        return CollectionArrays.toArrayCopy(this);
    }
}
