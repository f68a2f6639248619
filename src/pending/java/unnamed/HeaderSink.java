/*
 * Marker interface adding no members to those inherited from HeaderBase.
 */
package unnamed;

public interface HeaderSink extends HeaderBase {
}
