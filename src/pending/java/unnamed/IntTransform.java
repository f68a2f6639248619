/*
 * Declares a pair of int mappings, decode and encode, plus a shared DEFAULT instance.
 */
package unnamed;

public interface IntTransform {
    IntTransformDefaults DEFAULT = IntTransformDefaults.INSTANCE;

    int decode(int index);
    int encode(int value);
}
