package unnamed

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

/** The views of item_article_google_preferred_sources that its holder binds. */
class GooglePreferredSourcesBinding(
    val root: FrameLayout,
    val tvGooglePreferredSources: TextView
)
