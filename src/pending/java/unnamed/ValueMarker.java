/*
 * Marker interface that adds no members to BaseValueInterface.
 */
package unnamed;

public interface ValueMarker extends BaseValueInterface {
}
