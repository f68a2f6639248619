/*
 * Holds a single SharedInstance, created when this class is first initialized.
 */
package unnamed;

public abstract class SharedInstanceHolder {
  public static final SharedInstance instance = new SharedInstance();
}
