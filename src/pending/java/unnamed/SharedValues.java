/*
 * Builds four shared ConstantValue instances once, when the class is initialised. They hold an
 * empty list, a pair of caches, FALSE and TRUE. Because they are static, every user of
 * emptyCacheValue reads and writes the same two caches.
 */
package unnamed;

import kotlin.collections.EmptyList;

public abstract class SharedValues {
    public static final ConstantValue emptyCacheValue;
    public static final ConstantValue emptyListValue;
    public static final ConstantValue falseValue;
    public static final ConstantValue trueValue;

    static {
        ConstantValue constantValue = new ConstantValue(EmptyList.a);
        emptyListValue = constantValue;
        // Two separate caches, each created with 4096 as its size argument, so filling one does
        // not affect the other.
        BoundedCache firstArtifact = new BoundedCache(4096);
        BoundedCache secondArtifact = new BoundedCache(4096);
        CachePair pair = new CachePair(firstArtifact, secondArtifact);
        ConstantValue constantValue2 = new ConstantValue(pair);
        emptyCacheValue = constantValue2;
        ConstantValue constantValue3 = new ConstantValue(Boolean.FALSE);
        falseValue = constantValue3;
        ConstantValue constantValue4 = new ConstantValue(Boolean.TRUE);
        trueValue = constantValue4;
    }
}
