/*
 * Exposes one AndroidVersionHolder, created at class initialization and shared by every user.
 */
package unnamed;

public abstract class Holder78 {

    public static final AndroidVersionHolder sharedInstance = new AndroidVersionHolder();
}
