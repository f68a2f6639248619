package unnamed

import com.valnedor.sg.channel8news.ui.custom.melsadex.MelsadexSuggestionView

/** The view of item_melsadex_sugg that MelsadexSuggestionVH binds (it looks it up itself). */
class MelsadexSuggestionBinding(val melsadexContentView: MelsadexSuggestionView)
