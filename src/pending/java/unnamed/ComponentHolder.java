/*
 * Groups three public, mutable component references with no constructor logic, so each one starts
 * as null.
 */
package unnamed;

public class ComponentHolder {
   public PrimaryComponent primary;
   public SecondaryComponent secondary;
   public TertiaryComponent tertiary;
}
