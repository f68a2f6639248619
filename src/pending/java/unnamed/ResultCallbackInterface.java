/*
 * Marker interface adding nothing beyond what CoroutineJob declares.
 */
package unnamed;

public interface ResultCallbackInterface extends CoroutineJob {
}
