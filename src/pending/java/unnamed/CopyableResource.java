/*
 * Interface for values that can produce a copy of themselves and expose unit metadata and a config
 * source.
 */
package unnamed;

public interface CopyableResource extends BaseValueInterface {
    CopyableResource copy();

    UnitMetadata getMetadata();

    ConfigSource getConfig();
}
