/*
 * Accumulates a method signature as a name, an ordered list of parameter entries and one return
 * type, each entry a Pair of a type string and an optional map from index to ParameterType.
 * addParameter appends in call order, while setReturnType and setPrimitiveReturnType overwrite the
 * single return slot, so the last call wins. Both varargs helpers build their maps the same way,
 * by indexing the arguments and copying them into an insertion-ordered LinkedHashMap.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

import kotlin.Pair;
import kotlin.reflect.jvm.internal.impl.resolve.jvm.JvmPrimitiveType;

public final class MethodDescriptorBuilder {
    public final String name;
    public final ArrayList parameters;
    /**
     * Starts as void, the descriptor "V" with no map, until a setter replaces it.
     */
    public Pair returnType;

    /**
     * Only methodName is kept; owner and className are not stored.
     */
    public MethodDescriptorBuilder(MultiTypeHolder2 owner, String className, String methodName) {
        this.name = methodName;
        this.parameters = new ArrayList<>();
        this.returnType = new Pair<>("V", null);
    }

    public final void addParameter(String type, ParameterType... parameters) {
        // Fails with NullPointerException when type is null.
        type.getClass();

        ParameterMap parameterMap;
        // With no ParameterType arguments the entry gets a null map rather than an empty one.
        if (parameters.length != 0) {
            MultiSourceIterable indexedParameters = new MultiSourceIterable(new ContentBinding(parameters, 4), 1);
            int capacity = MapCapacityKt.mapCapacity(CollectionSizes.collectionSizeOrDefault(indexedParameters, 10));
            int initialCapacity;
            // Initial capacity never drops below 16, whatever mapCapacity returns for a small
            // input.
            if (capacity < 16) {
                initialCapacity = 16;
            } else {
                initialCapacity = capacity;
            }

            LinkedHashMap map = new LinkedHashMap<>(initialCapacity);
            Iterator iterator = indexedParameters.iterator();

            while (true) {
                IndexedIterator indexedIterator = (IndexedIterator) iterator;
                // Ends when the wrapped delegate iterator is exhausted; each next yields an
                // IndexedItem pairing an index with its ParameterType.
                if (!indexedIterator.delegate.hasNext()) {
                    break;
                }

                IndexedItem item = (IndexedItem) indexedIterator.next();
                map.put(item.index, (ParameterType) item.value);
            }
            parameterMap = new ParameterMap(map);
        } else {
            parameterMap = null;
        }

        Pair pair = new Pair<>(type, parameterMap);
        this.parameters.add(pair);
    }

    public final void setReturnType(String type, ParameterType... parameters) {
        type.getClass();

        // Unlike addParameter, empty varargs here still produce an empty, non-null ParameterMap.
        MultiSourceIterable indexedParameters = new MultiSourceIterable(new ContentBinding(parameters, 4), 1);
        int capacity = MapCapacityKt.mapCapacity(CollectionSizes.collectionSizeOrDefault(indexedParameters, 10));
        int initialCapacity;
        if (capacity < 16) {
            initialCapacity = 16;
        } else {
            initialCapacity = capacity;
        }

        LinkedHashMap map = new LinkedHashMap<>(initialCapacity);
        Iterator iterator = indexedParameters.iterator();

        while (true) {
            IndexedIterator indexedIterator = (IndexedIterator) iterator;
            if (!indexedIterator.delegate.hasNext()) {
                break;
            }

            IndexedItem item = (IndexedItem) indexedIterator.next();
            map.put(item.index, (ParameterType) item.value);
        }

        ParameterMap parameterMap = new ParameterMap(map);
        this.returnType = new Pair<>(type, parameterMap);
    }

    public final void setPrimitiveReturnType(JvmPrimitiveType primitive) {
        primitive.getClass();

        // Stores the primitive's c field as the type string, with no parameter map.
        this.returnType = new Pair<>(primitive.c, null);
    }
}
