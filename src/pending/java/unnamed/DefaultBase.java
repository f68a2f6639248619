/*
 * Subclass of Base that declares no fields or methods of its own.
 */
package unnamed;

public class DefaultBase extends Base {
}
