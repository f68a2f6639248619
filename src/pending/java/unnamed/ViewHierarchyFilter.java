/*
 * Predicate over list item holders that returns true only when the holder's target is non-null, is
 * a ViewHolderAware, and holds a ViewElement.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public class ViewHierarchyFilter implements Function1 {
    public static final ViewHierarchyFilter INSTANCE = new ViewHierarchyFilter();

    @Override
    public final Object invoke(Object p1) {
        ItemHolder it = (ListItemHolder) p1;
        HolderTarget adapter = it.getHolder().getTarget();
        Boolean result;
        if (adapter == null) {
            result = false;
        } else {
            result = adapter instanceof ViewHolderAware && ((ViewHolderAware) adapter).getElement() instanceof ViewElement;
        }

        return result;
    }
}
