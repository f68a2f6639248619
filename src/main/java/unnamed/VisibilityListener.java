/*
 * Callback that receives the new visibility as a boolean each time it changes.
 */
package unnamed;

public interface VisibilityListener {
    void onVisibilityChanged(boolean isVisible);
}
