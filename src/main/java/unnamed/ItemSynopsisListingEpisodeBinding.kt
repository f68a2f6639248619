package unnamed

import android.widget.ImageView
import android.widget.TextView

/** The views of item_synopsis_listing_episode: the episode's banner and title. */
class ItemSynopsisListingEpisodeBinding(@JvmField val ivEpisodeBannerImage: ImageView, @JvmField val tvEpisodeTitle: TextView)
