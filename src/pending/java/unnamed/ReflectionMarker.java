/*
 * Marker interface that adds no members to ReflectedElement.
 */
package unnamed;

public interface ReflectionMarker extends ReflectedElement {}
