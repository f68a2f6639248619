package unnamed

/**
 * A page of the FAST pager (short form, category tracker or ad), told apart by [key].
 * The Int argument is unused, as AdItem and TrackerItem pass it.
 */
abstract class ContentItem(@Suppress("UNUSED_PARAMETER") flags: Int) {
    abstract val key: String
}

typealias PagerItem = ContentItem
typealias FastPagerItem = ContentItem
