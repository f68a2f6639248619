/*
 * Holds one mutable static Holder reference, null until some code assigns it.
 */
package unnamed;

public abstract class GlobalHolder {
    public static Holder holder;
}
