/*
 * Routes carousel clicks to a view holder, with the kind chosen at construction deciding which
 * handler runs.
 */
package unnamed;

import com.valnedor.sg.channel8news.content.model.TopicArticle;
import com.valnedor.sg.channel8news.content.model.TopicWithArticles;
import com.valnedor.sg.channel8news.ui.main.home.adapter.TopicCarouselVH;

import kotlin.jvm.functions.Function1;

public final class TopicCarouselCallback implements Function1 {
   public final int kind;
   public final TopicCarouselVH viewHolder;

   public TopicCarouselCallback(TopicCarouselVH viewHolder, int kind) {
      this.kind = kind;
      this.viewHolder = viewHolder;
   }

   @Override
   public final Object invoke(Object value) {
      // kind 0 casts the value to TopicWithArticles for onTopicCardClick; any other kind casts it
      // to TopicArticle for onTopicArticleClick, and a value of the wrong type throws
      // ClassCastException.
      return this.kind != 0 ? TopicCarouselVH.onTopicArticleClick(this.viewHolder, (TopicArticle) value) : TopicCarouselVH.onTopicCardClick(this.viewHolder, (TopicWithArticles) value);
   }
}
