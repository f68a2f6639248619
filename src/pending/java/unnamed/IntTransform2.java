/*
 * Maps one int to another, on top of the SimpleQueue contract.
 */
package unnamed;

public interface IntTransform2 extends SimpleQueue {
    int transform(int i);
}
