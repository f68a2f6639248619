/*
 * Produces a result from a continuation given as its only argument.
 */
package unnamed;

public interface Transformer3 {
    Object transform(Continuation2 continuation2);
}
