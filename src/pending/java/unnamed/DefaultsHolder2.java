/*
 * Holds one shared Defaults instance, an anonymous subclass that overrides nothing.
 */
package unnamed;

public final class DefaultsHolder2 {
  public static final Defaults defaults = new Defaults() {};
}
