/*
 * A function applied to an SqlConnection that writes one TopicEntity array through TopicDao_Impl:
 * mode 0 inserts, and every other mode updates. invoke returns whatever the DAO helper returns.
 */
package unnamed;

import com.valnedor.sg.channel8news.content.database.dao.TopicDao_Impl;
import com.valnedor.sg.channel8news.content.database.entities.TopicEntity;

import kotlin.jvm.functions.Function1;

public final class TopicQueryFunction implements Function1 {
   public final int mode;
   public final TopicDao_Impl dao;
   public final TopicEntity[] entities;

   public TopicQueryFunction(TopicDao_Impl dao, TopicEntity[] entities, int mode) {
      this.mode = mode;
      this.dao = dao;
      this.entities = entities;
   }

   @Override
   public final Object invoke(Object connection) {
      switch (this.mode) {
         case 0:
            // The connection must be an SqlConnection, or the cast throws ClassCastException.
            return TopicDao_Impl.insertTopicArray(this.dao, this.entities, (SqlConnection)connection);
         default:
            return TopicDao_Impl.updateTopicArray(this.dao, this.entities, (SqlConnection)connection);
      }
   }
}
