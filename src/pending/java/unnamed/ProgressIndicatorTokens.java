/*
 * Static token set whose colour, shape, height and shape-provider fields are copied once, during
 * class initialization, from the matching ProgressIndicatorDefaults fields; the private
 * constructor allows only the single INSTANCE.
 */
package unnamed;

public final class ProgressIndicatorTokens {
    public static final ProgressIndicatorTokens INSTANCE = new ProgressIndicatorTokens();
    public static final ColorProvider indicatorColor;
    public static final ColorProvider trackColor;
    public static final ColorProvider indicatorShape;
    public static final ColorProvider containerColor;
    public static final ColorProvider activeColor;
    public static final ColorProvider inactiveColor;
    public static final ColorProvider trackShape;
    public static final ColorProvider trackHeight;
    public static final ShapeProvider shape;

    static {
        // getClass on the defaults singleton is a null check, and referencing it initializes that
        // class before its static fields are copied.
        ProgressIndicatorDefaults.INSTANCE.getClass();
        indicatorColor = ProgressIndicatorDefaults.indicatorColor;
        trackColor = ProgressIndicatorDefaults.trackColor;
        indicatorShape = ProgressIndicatorDefaults.indicatorShape;
        containerColor = ProgressIndicatorDefaults.containerColor;
        activeColor = ProgressIndicatorDefaults.activeColor;
        inactiveColor = ProgressIndicatorDefaults.inactiveColor;
        trackShape = ProgressIndicatorDefaults.trackShape;
        trackHeight = ProgressIndicatorDefaults.trackHeight;
        shape = ProgressIndicatorDefaults.shape;
        // This range check runs only once, at class initialization, and tests the fixed value 100.
        if (100.0f < 0.0f || 100.0f > 100.0f) {
            Preconditions4.check("The percent should be in the range of [0, 100]");
        }
    }

    private ProgressIndicatorTokens() {
    }
}
