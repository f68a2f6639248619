/*
 * Marker interface that adds no members beyond those inherited from ComponentProvider3.
 */
package unnamed;

public interface ResultMarker extends ComponentProvider3 {
}
