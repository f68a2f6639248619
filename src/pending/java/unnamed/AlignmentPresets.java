/*
 * Holds shared alignment constants as horizontal and vertical bias values. Every preset follows
 * one pattern: the first AlignmentBias value is horizontal and the second vertical, with -1.0
 * paired with left or top, 0.0 with center, and 1.0 with right or bottom.
 */
package unnamed;

public final class AlignmentPresets {
    public static final AlignmentPresets INSTANCE = new AlignmentPresets();

    public static final AlignmentBias TOP_LEFT = new AlignmentBias(-1.0f, -1.0f);
    public static final AlignmentBias TOP_CENTER = new AlignmentBias(0.0f, -1.0f);
    public static final AlignmentBias TOP_RIGHT = new AlignmentBias(1.0f, -1.0f);
    public static final AlignmentBias CENTER_LEFT = new AlignmentBias(-1.0f, 0.0f);
    public static final AlignmentBias CENTER = new AlignmentBias(0.0f, 0.0f);
    public static final AlignmentBias CENTER_RIGHT = new AlignmentBias(1.0f, 0.0f);
    public static final AlignmentBias BOTTOM_LEFT = new AlignmentBias(-1.0f, 1.0f);
    public static final AlignmentBias BOTTOM_CENTER = new AlignmentBias(0.0f, 1.0f);
    public static final AlignmentBias BOTTOM_RIGHT = new AlignmentBias(1.0f, 1.0f);

    public static final HorizontalBias START_BIAS = new HorizontalBias(-1.0f);
    public static final HorizontalBias CENTER_HORIZONTAL_BIAS = new HorizontalBias(0.0f);
    public static final HorizontalBias END_BIAS = new HorizontalBias(1.0f);

    public static final VerticalBias TOP_BIAS = new VerticalBias(-1.0f);
    public static final VerticalBias CENTER_VERTICAL_BIAS = new VerticalBias(0.0f);

    static {
        new VerticalBias(1.0f);
    }

    /**
     * The private constructor leaves INSTANCE as the only instance.
     */
    private AlignmentPresets() {
    }

    /**
     * Returns the same shared object on each call, so callers get one reference rather than a new
     * instance each time.
     */
    public static AlignmentBias getTopLeft() {
        return TOP_LEFT;
    }
}
