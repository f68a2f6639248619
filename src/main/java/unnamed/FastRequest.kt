package unnamed

/**
 * One FAST load: [id] is the FAST url of the selected menu (path-translated to a landing page),
 * [contentType] the article id to show first, if any.
 */
data class FastRequest(
    val id: String,
    val screenMode: String,
    val contentType: String? = null,
)
