/*
 * Contract with one method, maybeThrowError, taking and returning nothing.
 */
package unnamed;

public interface ErrorThrower {

    void maybeThrowError();
}
