/*
 * Implements the component contract without adding any members or behaviour.
 */
package unnamed;

public final class EmptyImplementation implements ComponentContract {}
