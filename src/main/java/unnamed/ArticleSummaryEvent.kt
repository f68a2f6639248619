package unnamed

/** An article summary action; model is the id of the article whose Adobe data is sent. */
data class ArticleSummaryEvent(val model: String)
