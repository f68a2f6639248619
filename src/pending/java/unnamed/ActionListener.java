/*
 * Model listener with one added no-argument callback, onAction.
 */
package unnamed;

public interface ActionListener extends ModelListener {
    void onAction();
}
