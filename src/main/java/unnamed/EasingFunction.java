/*
 * Maps a progress value t to an eased value, one double in and one double out.
 */
package unnamed;

public interface EasingFunction {
    double ease(double t);
}
