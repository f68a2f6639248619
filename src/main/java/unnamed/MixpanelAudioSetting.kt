package unnamed

import com.valnedor.sg.channel8news.ui.fontsize.FontVariant
import com.valnedor.sg.channel8news.utils.getSourceType

/**
 * The audio the TTS player holds, as its Mixpanel events report it: [category] is the product the
 * screen mode belongs to, [authors] where the audio was started (the event's tts location).
 */
data class MixpanelAudioSetting(
    val id: String?,
    val title: String?,
    val duration: String?,
    val publishedAt: String?,
    val screenMode: String,
    val articleId: String?,
    val sectionTitle: FontVariant? = null,
    val category: String? = screenMode.getSourceType(),
    val authors: String = "article",
)
