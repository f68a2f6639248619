/*
 * Holds four easing name strings in a static array filled when the class loads.
 */
package unnamed;

public class EasingNames {
    public static final String[] easingNames;

    static {
        new EasingNames();
        easingNames = new String[]{"standard", "accelerate", "decelerate", "linear"};
    }

    @Override
    public final String toString() {
        return "identity";
    }
}
