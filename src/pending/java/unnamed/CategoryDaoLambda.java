/*
 * Packages one of two batch DAO operations on a fixed CategoryEntity array as a Kotlin Function1
 * of a connection. invoke casts its argument to SQLiteConnection and passes it, with the stored
 * DAO and array, to a static DAO method.
 */
package unnamed;

import com.valnedor.sg.channel8news.content.database.dao.CategoryDao_Impl;
import com.valnedor.sg.channel8news.content.database.entities.CategoryEntity;

import kotlin.jvm.functions.Function1;

public final class CategoryDaoLambda implements Function1 {
   // Selects which DAO operation invoke() runs.
   public final int selector;
   public final CategoryDao_Impl dao;
   public final CategoryEntity[] entities;

   public CategoryDaoLambda(final CategoryDao_Impl dao, final CategoryEntity[] entities, final int selector) {
      this.selector = selector;
      this.dao = dao;
      this.entities = entities;
   }

   @Override
   public final Object invoke(final Object connection) {
      // Selector 0 inserts the entities; any other value deletes them.
      switch (this.selector) {
         case 0:
            return CategoryDao_Impl.insertEntities(this.dao, this.entities, (SQLiteConnection)connection);
         default:
            return CategoryDao_Impl.deleteEntities(this.dao, this.entities, (SQLiteConnection)connection);
      }
   }
}
