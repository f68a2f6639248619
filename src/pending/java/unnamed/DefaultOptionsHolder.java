/*
 * Holds one shared OptionsCompanion, built with argument 0 when this class initializes.
 */
package unnamed;

public final class DefaultOptionsHolder {
   public static final OptionsCompanion DEFAULT = new OptionsCompanion(0);
}
