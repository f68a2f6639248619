/*
 * Groups a media source contract with a secondary and a tertiary component in final fields, so the
 * three can be passed around as one value.
 */
package unnamed;

public final class DependencyBundle {
    public final MediaSourceContract primary;
    public final SecondaryComponent secondary;
    public final TertiaryComponent tertiary;

    public DependencyBundle(MediaSourceContract mediaSourceContract, SecondaryComponent secondaryComponent, TertiaryComponent tertiaryComponent) {
        this.primary = mediaSourceContract;
        this.secondary = secondaryComponent;
        this.tertiary = tertiaryComponent;
    }
}
