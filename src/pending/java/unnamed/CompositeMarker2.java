/*
 * Marker interface combining IntTransform2 and ReactiveSubscription without adding members.
 */
package unnamed;

public interface CompositeMarker2 extends IntTransform2, ReactiveSubscription {
}
