/*
 * LoadState subclass that only passes its default boolean to the superclass.
 */
package unnamed;

public final class BooleanDelegate extends LoadState {
  public BooleanDelegate(boolean defaultValue) {
    super(defaultValue);
  }
}
