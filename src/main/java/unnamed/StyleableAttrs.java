/*
 * Holds constant arrays of attribute ids for lookup by index; the private constructor keeps the
 * class from being instantiated.
 */
package unnamed;

public final class StyleableAttrs {
    public static final int[] layoutAttrs = new int[]{16842931, 16842996, 16842997, 2130969776, 2130969777};
    public static final int[] stateAttrs = new int[]{16842927, 16842948};
    public static final int[] attributeIds = {16842948, 16842987, 16842993, 2130969328, 2130969329, 2130969330, 2130969331,
            2130969332, 2130969555, 2130970006, 2130970115, 2130970137};

    private StyleableAttrs() {
    }
}
