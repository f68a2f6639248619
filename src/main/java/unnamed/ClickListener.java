/*
 * Declares a single no-argument, no-result callback method, onClick, for implementers to supply.
 */
package unnamed;

public interface ClickListener {
    void onClick();
}
