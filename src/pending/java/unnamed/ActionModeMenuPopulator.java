/*
 * Rebuilds an Android action-mode menu from the contents that itemsProvider returns. populateMenu
 * clears the menu and walks the components in list order: text items become clickable menu items,
 * separators start a new group, and classification items, on API 28 and above only, are handed to
 * ClassificationMenuHelper. Each text item gets a MenuItemClickHandler that holds this populator,
 * so clicks route back through its fields.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import java.util.List;

public final class ActionModeMenuPopulator {
    public final MenuCallbackHost helper;
    public final MenuDataProvider itemsProvider;
    public final MenuDataProvider secondaryProvider;
    public final View view;

    public ActionModeMenuPopulator(
            MenuCallbackHost helper, MenuDataProvider itemsProvider, MenuDataProvider secondaryProvider, View view) {
        this.helper = helper;
        this.itemsProvider = itemsProvider;
        this.secondaryProvider = secondaryProvider;
        this.view = view;
    }

    /**
     * Returns false and leaves the menu untouched when the provider yields no contents; otherwise
     * returns true after a full rebuild.
     */
    public final boolean populateMenu(Menu menu) {
        MenuContents contents = (MenuContents) this.itemsProvider.invoke();
        if (i65.a(contents, null)) {
            return false;
        }
        menu.clear();
        List list = contents.items;
        int size = list.size();
        // The order counter is shared by text and classification items and doubles as the id for
        // text items without a platform id. For example, [Copy, Separator, custom "Share"] gives
        // Copy id android.R.id.copy in group 1 at order 1, then Share id 2 in group 2 at order 2.
        int order = 1;
        // Separators start a new menu group.
        int groupId = 1;
        for (int index = 0; index < size; index++) {
            MenuComponent component = (MenuComponent) list.get(index);
            if (component instanceof MenuTextItem) {
                Object key = component.key;
                int itemId = i65.a(key, MenuItemKeys.CUT)
                        ? android.R.id.cut
                        : i65.a(key, MenuItemKeys.COPY)
                                ? android.R.id.copy
                                : i65.a(key, MenuItemKeys.PASTE)
                                        ? android.R.id.paste
                                        : i65.a(key, MenuItemKeys.SELECT_ALL)
                                                ? android.R.id.selectAll
                                                : i65.a(key, MenuItemKeys.AUTOFILL)
                                                        ? android.R.id.autofill
                                                        : order;
                MenuItem item =
                        menu.add(groupId, itemId, order, ((MenuTextItem) component).label);
                // 2 is MenuItem.SHOW_AS_ACTION_ALWAYS, so every text item is shown as an action.
                item.setShowAsAction(2);
                item.setOnMenuItemClickListener(
                        new MenuItemClickHandler(0, (MenuTextItem) component, this));
                order++;
            } else if (component instanceof MenuSeparator) {
                groupId++;
            } else if (component instanceof MenuClassificationItem) {
                // Below API 28 a classification item is skipped and uses no order slot.
                if (Build.VERSION.SDK_INT >= 28) {
                    Context context = this.view.getContext();
                    MenuClassificationItem classificationItem = (MenuClassificationItem) component;
                    ClassificationMenuHelper.addActions(
                            menu,
                            order,
                            context,
                            classificationItem.classification,
                            classificationItem.actionIndex);
                    order++;
                }
            }
        }
        return true;
    }
}
