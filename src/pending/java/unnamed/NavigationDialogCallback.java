/*
 * Adapts a single function to five handlers on the edit-category dialog fragment, chosen by the
 * type fixed at construction. Types 0, 1 and 2 pass a Pair to the loaded, updated and moved
 * handlers. Type 3 passes a unit value to the close handler. Any other type passes a category
 * event. The handler's return value becomes the result of invoke.
 */
package unnamed;

import com.valnedor.sg.channel8news.ui.main.navigation.NavigationEditCategoryDialogFragment;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public final class NavigationDialogCallback implements Function1 {
    public final int type;
    public final NavigationEditCategoryDialogFragment fragment;

    public NavigationDialogCallback(NavigationEditCategoryDialogFragment navigationEditCategoryDialogFragment, int i) {
        this.type = i;
        this.fragment = navigationEditCategoryDialogFragment;
    }

    @Override
    public final Object invoke(Object it) {
        int i = this.type;
        NavigationEditCategoryDialogFragment navigationEditCategoryDialogFragment = this.fragment;
        switch (i) {
            case 0:
                // The argument is cast without a check, so a type paired with the wrong value
                // class throws ClassCastException.
                return NavigationEditCategoryDialogFragment.onCategoriesLoaded(navigationEditCategoryDialogFragment, (Pair) it);
            case 1:
                return NavigationEditCategoryDialogFragment.onCategoriesUpdated(navigationEditCategoryDialogFragment, (Pair) it);
            case 2:
                return NavigationEditCategoryDialogFragment.onCategoryMoved(navigationEditCategoryDialogFragment, (Pair) it);
            case 3:
                return NavigationEditCategoryDialogFragment.onCloseRequested(navigationEditCategoryDialogFragment, (UnitValue) it);
            default:
                return NavigationEditCategoryDialogFragment.onCategoryEvent(navigationEditCategoryDialogFragment, (CategoryEvent) it);
        }
    }
}
