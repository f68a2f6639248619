package unnamed;

/**
 * Attribute id arrays. An entry's position is its index when reading styled values.
 */
public final class StyleableAttrs {
    public static final int[] layoutAttrs = new int[]{16842931, 16842996, 16842997, 2130969776, 2130969777};
    public static final int[] stateAttrs = new int[]{16842927, 16842948};

    private StyleableAttrs() {
    }
}
