package unnamed

import androidx.recyclerview.widget.RecyclerView

/** item_article_podcasts, whose root is the list that ArticlePodcastVH binds. */
class ArticlePodcastBinding(val recyclerView: RecyclerView)
