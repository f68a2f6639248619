/*
 * Database callback that runs either an insert or an update of the captured menu item list on the
 * connection it receives. Type 0 inserts and any other value updates.
 */
package unnamed;

import com.valnedor.sg.channel8news.content.database.dao.MenuDao_Impl;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class MenuDaoCallback implements Function1 {
   public final int type;
   public final MenuDao_Impl dao;
   public final List items;

   public MenuDaoCallback(MenuDao_Impl dao, List items, int type) {
      this.type = type;
      this.dao = dao;
      this.items = items;
   }

   @Override
   public final Object invoke(Object p1) {
      switch(this.type) {
      case 0:
         return MenuDao_Impl.insertMenuItemList(this.dao, this.items, (SqlConnection)p1);
      default:
         return MenuDao_Impl.updateMenuItemList(this.dao, this.items, (SqlConnection)p1);
      }
   }
}
