/*
 * Marker interface extending Observer with no members of its own.
 */
package unnamed;

public interface ServiceContract extends Observer {
}
