/*
 * Turns a toolbar click into a menu selection. The host's window callback receives
 * onMenuItemSelected with feature id 0 and one stub menu item that is built once in the
 * constructor from the toolbar's context and the host's title.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.Window;

public final class MenuClickListener implements View.OnClickListener {
   public final ToolbarHost host;
   public final MenuItemStub menuItem;

   public MenuClickListener(ToolbarHost host) {
      this.host = host;
      Context context = host.toolbar.getContext();
      CharSequence title = host.title;
      MenuItemStub item = new MenuItemStub();
      item.numericModifiers = 4096;
      item.alphabeticModifiers = 4096;
      item.tintList = null;
      item.tintMode = null;
      item.hasTintList = false;
      item.hasTintMode = false;
      item.flags = 16;
      item.context = context;
      // host.title is read only here, so a later title change never reaches this item.
      item.title = title;
      this.menuItem = item;
   }

   @Override
   public final void onClick(View view) {
      ToolbarHost host = this.host;
      Window.Callback callback = host.windowCallback;
      // Nothing is sent unless a callback exists and the host has marked its menu as prepared.
      if (callback != null && host.menuPrepared) {
         callback.onMenuItemSelected(0, this.menuItem);
      }

   }
}
