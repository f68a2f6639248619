package com.valnedor.sg.channel8news.utils

import android.net.Uri
import android.util.Pair
import androidx.core.content.edit
import com.brightcove.player.captioning.BrightcoveCaptionFormat
import com.brightcove.player.event.Event
import com.brightcove.player.model.Video
import com.brightcove.player.view.BaseVideoView
import com.valnedor.sg.channel8news.di.module.AppModule

/**
 * Preference key holding the last caption language code, or "none" after captions were switched
 * off.
 */
const val BC_SELECTED_CAPTION_KEY = "bc_selected_caption_lan"

/**
 * The stored caption is restored before the listeners below are added, so the track event it emits
 * is not handled by them. The caption sources are read once here, and each handler saves nothing
 * when the video has no captionSources property.
 */
fun BaseVideoView.enableCaptions(video: Video) {
    this.setPreviousCaption(video)
    val captions = video.properties["captionSources"]
    eventEmitter?.on("selectClosedCaptionTrack") {
        onCaptionFormatEvent(captions, it)
    }
    eventEmitter?.on("toggleClosedCaptions") {
        onBooleanCaptionEvent(captions, it)
    }
    eventEmitter?.on("captionsLanguages") {
        onCaptionLanguagesEvent(captions, video, it)
    }
}

private fun BaseVideoView.onCaptionFormatEvent(captions: Any?, event: Event) {
    // Saves only when the event carries a caption format and the video has caption sources. A null
    // language leaves the stored value unchanged.
    if (event.properties.containsKey("captionFormat") && captions != null) {
        (event.properties["captionFormat"] as BrightcoveCaptionFormat)
            .language()
            ?.let {
                this.saveLanguageCode(it)
            }
    }
}

private fun BaseVideoView.onBooleanCaptionEvent(captions: Any?, event: Event) {
    // Switching captions on saves nothing, so the last stored language stays in place.
    if (captions != null) {
        // Captions switched off are remembered as "none"
        (if (event.properties["boolean"] == false) "none" else null)
            ?.let {
                this.saveLanguageCode(it)
            }
    }
}

@Suppress("UNCHECKED_CAST")
private fun BaseVideoView.onCaptionLanguagesEvent(captions: Any?, video: Video, event: Event) {
    val languageCode = this.getLanguageCode()
    // Any stored value, including "none", counts as a user choice, so the automatic pick is
    // skipped.
    if (languageCode.isNullOrEmpty()) {
        if (captions != null) {
            val languages: Any? = event.properties["languages"]
            if (languages is List<*>) {
                with(video) {
                    (properties["captionSources"] as? List<Pair<Uri, BrightcoveCaptionFormat>>)?.find {
                        // The first source flagged as default wins, and the return skips the
                        // fallback to the first reported language.
                        it.second.isDefault
                    }?.let {
                        this@onCaptionLanguagesEvent.saveLanguageCode(it.second.language())
                        this@onCaptionLanguagesEvent.selectCaption(video, it.second.language())
                        this@onCaptionLanguagesEvent.closedCaptioningController.setLocaleCode(it.second.language())
                        return
                    }
                }

                (languages.first() as String).also {
                    this.saveLanguageCode(it)
                    this.selectCaption(video, it)
                    this.closedCaptioningController.setLocaleCode(it)
                }
            }
        }
    }
}

@Suppress("UNCHECKED_CAST")
private fun getCaptionsForLanguageCode(video: Video?, languageCode: String?): kotlin.Pair<Uri, BrightcoveCaptionFormat>? {
    // Matching ignores case, so "EN" finds a source whose format language is "en". The first match
    // wins, and a null code or missing sources give null.
    if (languageCode != null) {
        (video?.properties?.get("captionSources") as? List<Pair<Uri, BrightcoveCaptionFormat>>)?.let {
            for (item in it) {
                if (item.second.language().equals(languageCode, ignoreCase = true)) {
                    return item.toKotlinPair()
                }
            }
        }
    }
    return null
}

private fun BaseVideoView.getLanguageCode(): String? {
    return AppModule.provideAppManagerPreference(this.context)
        .getString(BC_SELECTED_CAPTION_KEY, null)
}

/**
 * A null language writes nothing, so the previous value survives.
 */
private fun BaseVideoView.saveLanguageCode(language: String?) {
    AppModule.provideAppManagerPreference(this.context).apply {
        language?.also {
            edit { putString(BC_SELECTED_CAPTION_KEY, it) }
        }
    }
}

private fun BaseVideoView.selectCaption(video: Video?, language: String?) {
    if (video != null) {
        val captionsForLang = getCaptionsForLanguageCode(video, language)
        if (captionsForLang != null) {
            val captionFormat = captionsForLang.second
            val uri = captionsForLang.first
            if (uri != Uri.EMPTY) {
                if (!uri.toString().startsWith("brightcove://")) {
                    this.closedCaptioningController.loadCaptionsService.loadCaptions(
                        uri,
                        captionFormat.type()
                    )
                }

                hashMapOf<String, Any>(
                    "captionFormat" to captionFormat,
                    "captionUri" to uri
                ).also {
                    this.eventEmitter.emit(
                        "selectClosedCaptionTrack",
                        it
                    )
                }
            }
        }
    }
}

private fun BaseVideoView.setPreviousCaption(video: Video) {
    val languageCode = getLanguageCode()

    // Captions start disabled only when "none" is stored. With nothing stored, null != "none" is
    // true, so captions are enabled.
    this.setClosedCaptioningEnabled(languageCode != "none")

    // "none" passes this check, but it matches no caption source unless one reports that language,
    // so nothing is selected.
    if (!languageCode.isNullOrBlank()) {
        this.selectCaption(video, languageCode)
    }
}

/**
 * Converts the android.util.Pair entries of captionSources into Kotlin pairs.
 */
fun Pair<Uri, BrightcoveCaptionFormat>.toKotlinPair(): kotlin.Pair<Uri, BrightcoveCaptionFormat> =
    kotlin.Pair(first, second)
