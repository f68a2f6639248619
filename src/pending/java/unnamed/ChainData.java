/*
 * Mutable holder of a parent element, bounds and items; sizes starts null, count and total at
 * zero, and index at -1.
 */
package unnamed;

import java.util.ArrayList;

public class ChainData {
    public LayoutElement parent;
    public int left, top;
    public boolean wrapped;
    public int right, bottom, width;
    public int[] sizes = null;
    public int count = 0;
    public int total = 0;
    public final ArrayList items = new ArrayList<>();
    public int index = -1;
}
