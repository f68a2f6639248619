/*
 * Declares one method that returns a generated component as an untyped object.
 */
package unnamed;

public interface ComponentProvider3 {
    Object generatedComponent();
}
