package unnamed;

public final class StyleableAttrs2 {
    /**
     * Ids are kept in ascending order, as obtainStyledAttributes expects of its attrs array.
     */
    public static final int[] attributeIds = {16842948, 16842987, 16842993, 2130969328, 2130969329, 2130969330, 2130969331,
            2130969332, 2130969555, 2130970006, 2130970115, 2130970137};

    private StyleableAttrs2() {
    }
}
