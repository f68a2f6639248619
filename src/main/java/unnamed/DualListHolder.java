/*
 * Holds two final, mutable raw ArrayLists that callers read and fill directly.
 */
package unnamed;

import java.util.ArrayList;

public class DualListHolder {
    public final ArrayList firstList = new ArrayList();
    public final ArrayList secondList = new ArrayList();
}
