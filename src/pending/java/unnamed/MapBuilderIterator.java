/*
 * Iterates a MapBuilder in one of three modes chosen by kind, sharing the cursor fields index and
 * lastIndex with MapIteratorBase. Kind 0 yields a new MapBuilderEntry per position, kind 1 an
 * element of map.a_3, and any other kind an element of map.b.
 */
package unnamed;

import java.util.Iterator;

import kotlin.collections.builders.MapBuilder;

public final class MapBuilderIterator extends MapIteratorBase implements Iterator, MutableIteratorMarker {
    public final int kind;

    public MapBuilderIterator(MapBuilder map, int kind) {
        super(map);
        this.kind = kind;
    }

    @Override
    public final Object next() {
        int kind = this.kind;
        Object[] values;
        Object result = null;
        MapBuilder map = (MapBuilder) this.map;
        switch (kind) {
            case 0:
                // Every branch calls checkModification before reading the cursor. It then records
                // the position in lastIndex, steps index past it and calls advance, so lastIndex
                // always names the element just returned.
                checkModification();
                int index = this.index;
                if (index < map.f) {
                    this.index = index + 1;
                    this.lastIndex = index;
                    result = new MapBuilderEntry(map, index);
                    advance();
                } else {
                    // An index at or beyond map.f ends in DispatchingCreator.throwNoSuchElement
                    // instead of yielding an element.
                    DispatchingCreator.throwNoSuchElement();
                }
                return result;

            case 1:
                checkModification();
                index = this.index;
                if (index < map.f) {
                    this.index = index + 1;
                    this.lastIndex = index;
                    result = map.a_3[index];
                    advance();

                } else {
                    DispatchingCreator.throwNoSuchElement();
                }
                return result;

            default:
                checkModification();
                index = this.index;
                if (index < map.f) {
                    this.index = index + 1;
                    this.lastIndex = index;
                    values = map.b;
                    // getClass() throws NullPointerException if map.b is null, before the array is
                    // indexed.
                    values.getClass();
                    result = values[this.lastIndex];
                    advance();
                } else {
                    DispatchingCreator.throwNoSuchElement();
                }
                return result;
        }
    }
}
