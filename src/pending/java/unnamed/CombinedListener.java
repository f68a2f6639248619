/*
 * Merges the player event and analytics event listener interfaces into one type that a single
 * class can implement.
 */
package unnamed;

public interface CombinedListener extends PlayerEventListener, AnalyticsEventListener {
}
