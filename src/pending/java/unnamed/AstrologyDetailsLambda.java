/*
 * Wraps one of two batch DAO operations over a fixed entity array as a Kotlin Function1, so it can
 * be passed where a function of a database connection is expected. invoke casts its argument to
 * SQLiteConnection and forwards it with the stored DAO and entities to a static DAO method.
 */
package unnamed;

import com.valnedor.sg.channel8news.content.database.dao.AstrologyDetailsDao_Impl;
import com.valnedor.sg.channel8news.content.database.entities.AstrologyDetailsEntity;

import kotlin.jvm.functions.Function1;

public final class AstrologyDetailsLambda implements Function1 {
   // Selects which DAO operation invoke() runs.
   public final int selector;
   public final AstrologyDetailsDao_Impl dao;
   public final AstrologyDetailsEntity[] entities;

   public AstrologyDetailsLambda(final AstrologyDetailsDao_Impl dao, final AstrologyDetailsEntity[] entities, final int selector) {
      this.selector = selector;
      this.dao = dao;
      this.entities = entities;
   }

   @Override
   public final Object invoke(final Object connection) {
      // Selector 0 inserts the entities; any other value, not only 1, deletes them.
      switch (this.selector) {
         case 0:
            return AstrologyDetailsDao_Impl.insertEntities(this.dao, this.entities, (SQLiteConnection)connection);
         default:
            return AstrologyDetailsDao_Impl.deleteEntities(this.dao, this.entities, (SQLiteConnection)connection);
      }
   }
}
