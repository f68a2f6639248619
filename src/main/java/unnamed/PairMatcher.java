/*
 * Declares one callback that reports whether a given parent and child pair matches.
 */
package unnamed;

public interface PairMatcher {
    boolean matches(Object parent, Object child);
}
