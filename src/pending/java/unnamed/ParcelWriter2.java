/*
 * Reads and writes keyed items on a shared Parcel within a window from startPosition to
 * endPosition. Writers call startItem once per key: it records where the item's header begins and
 * backpatches the size of the item started before it, so the latest item's size stays 0 until
 * another item starts. skipToKey walks headers forward from position. createChild opens a nested
 * window that shares the parent's Parcel and its three ez maps.
 */
package unnamed;

import android.os.Parcel;
import android.util.SparseIntArray;

// Parcel-backed field storage; each field is written as [size(int), key(int), value].
public final class ParcelWriter2 extends ParcelWriterBase {
    public final Parcel parcel;
    public final int endPosition;
    public final String indent;
    public final int startPosition;
    /**
     * Maps each started key to the data position of its size placeholder.
     */
    public final SparseIntArray itemOffsets = new SparseIntArray();
    
    /**
     * -1 means no item has started yet, so startItem has nothing to backpatch.
     */
    public int currentKey = -1;
    public int peekedKey = -1;  // cached key at current position
    
    public int position;  // current read position
    
    public ParcelWriter2(Parcel parcel) {
       this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new ez(), new ez(), new ez());
    }
    
    public ParcelWriter2(Parcel parcel, int startPosition, int endPosition, String indent, ez rootMap, ez keyMap, ez valueMap) {
        super(rootMap, keyMap, valueMap);
        this.parcel = parcel;
        this.startPosition = startPosition;
        this.endPosition = endPosition;
        this.position = startPosition;
        this.indent = indent;
    }
    
    // Creates a child that reads from the current parcel position.
    @Override
    public final ParcelWriter2 createChild() {
        int childStart = parcel.dataPosition();
        // A child of an unmoved reader inherits the parent's end; otherwise it ends where the
        // parent's read position stands.
        int childEnd = position == startPosition ? endPosition : position;
        
        return new ParcelWriter2(parcel, childStart, childEnd, MapFactory.buildString(new StringBuilder(), indent, "  "), rootMap, keyMap, valueMap);
    }
    
    @Override
    public final boolean skipToKey(int targetKey) {
        while (position < endPosition) {
            int key = peekedKey;
            
            if (key == targetKey) {
                return true;
            }
            // Keys are compared as decimal strings, so 9 sorts after 10 and a search for 10 stops
            // on meeting 9.
            if (String.valueOf(key).compareTo(String.valueOf(targetKey)) > 0) {
                return false;
            }
            // Skip this field
            parcel.setDataPosition(position);
            // Reads the header at position, caching its key and advancing position past the whole
            // item by its recorded size.
            int size = parcel.readInt();
            peekedKey = parcel.readInt();
            position += size;
        }
        // At end of data
        return peekedKey == targetKey;
    }
    
    @Override
    public final void startItem(int key) {
        // Fill in size of previous item
        if (currentKey >= 0) {
            int itemHeader = itemOffsets.get(currentKey);
            int current = parcel.dataPosition();
            parcel.setDataPosition(itemHeader);
            // The stored size spans from the header start and counts both header ints, e.g. header
            // at 100 and position 120 stores 20.
            parcel.writeInt(current - itemHeader);
            parcel.setDataPosition(current);
        }
        
        // Start new item
        currentKey = key;
        itemOffsets.put(key, parcel.dataPosition());
        parcel.writeInt(0); // placeholder for size
        parcel.writeInt(key);
    }

}
