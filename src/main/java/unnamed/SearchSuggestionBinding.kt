package unnamed

import android.widget.TextView

/** The views of item_search_suggestion that SearchSuggestionAdapter sets. */
class SearchSuggestionBinding(@JvmField val tvCount: TextView, @JvmField val tvSearchSuggestion: TextView)
