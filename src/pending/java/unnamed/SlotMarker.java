/*
 * BasicQueue subtype that declares no members of its own.
 */
package unnamed;

public interface SlotMarker extends BasicQueue {
}
