/*
 * Marker interface adding no members to the response info type it extends.
 */
package unnamed;

public interface ParcelableMarker extends ResponseInfo {
}
