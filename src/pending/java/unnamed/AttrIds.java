/*
 * Holds a fixed array of four attribute resource ids; the private constructor prevents instances.
 */
package unnamed;

public final class AttrIds {
    public static final int[] ATTR_IDS = {R.attr.closeIcon, R.attr.displayDismissButton, R.attr.queryHint, R.attr.searchIcon};

    private AttrIds() {
    }
}
