/*
 * Combines SharedFlowStream and Refreshable into one type without adding members.
 */
package unnamed;

public interface RefreshableSharedFlow extends SharedFlowStream, Refreshable {
}
