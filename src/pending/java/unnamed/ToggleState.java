/*
 * State holder exposing visible, enabled and constant flags plus a wrapped range.
 */
package unnamed;

public interface ToggleState extends StateHolder {
    boolean isVisible();

    boolean isEnabled();

    boolean isConst();

    ValueWrapper2 getRange();
}
