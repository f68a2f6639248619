package unnamed

/** loading_view_fixed: ArticleTopProgressVH only checks that its views are there and keeps none. */
class LoadingViewFixedBinding
