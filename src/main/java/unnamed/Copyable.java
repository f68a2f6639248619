/*
 * Declares one method, copy, which returns an untyped Object.
 */
package unnamed;

public interface Copyable {
  Object copy() ;
}
