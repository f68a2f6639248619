package unnamed

/** Marks the article URL of a recommendations placement config. */
@Target(AnnotationTarget.PROPERTY)
@Retention(AnnotationRetention.BINARY)
annotation class ArticleUrlAnnotation
