package unnamed;

/**
 * Default isEnabled that reports false for any FlagOptions implementer that does not override it.
 */
public interface ToggleDefaults extends FlagOptions {
    @Override
    default boolean isEnabled() {
        return false;
    }
}
