package unnamed

import com.valnedor.sg.channel8news.fast.models.ShortForm
import com.valnedor.sg.channel8news.fast.models.ShortFormMenuComponent

/** One FAST card page; [categories] are the categories the card's sheet lists. */
data class ShortFormPagerItem(
    val shortForm: ShortForm,
    val categories: List<ShortFormMenuComponent>,
) : ContentItem(0) {
    override val key: String get() = "short_${shortForm.parentUuid}_${shortForm.nid}"
}
