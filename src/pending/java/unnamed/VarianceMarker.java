/*
 * Marker interface that adds no members to ModelMarker.
 */
package unnamed;

public interface VarianceMarker extends ModelMarker {}
