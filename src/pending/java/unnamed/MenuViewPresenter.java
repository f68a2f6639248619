/*
 * Contract for an object that presents a menu model in a view. It is initialised for a menu,
 * refreshes its view, flags action items, expands or collapses item action views, handles submenu
 * selection and menu closing, and saves or restores its state.
 */
package unnamed;

import android.content.Context;
import android.os.Parcelable;

public interface MenuViewPresenter {
   boolean collapseItemActionView(MenuModel menu, MenuItemModel item);

   boolean expandItemActionView(MenuModel menu, MenuItemModel item);

   boolean flagActionItems();

   int getId();

   void initForMenu(Context context, MenuModel menu);

   void onCloseMenu(MenuModel menu, boolean allMenusAreClosing);

   void onRestoreInstanceState(Parcelable state);

   Parcelable onSaveInstanceState();

   boolean onSubMenuSelected(SubMenuModel subMenu);

   void setCallback(PresenterCallback callback);

   void updateMenuView(boolean cleared);
}
