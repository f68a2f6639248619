package com.valnedor.sg.channel8news.texttospeech.model

import android.os.Parcelable
import com.valnedor.sg.channel8news.ui.fontsize.FontVariant
import kotlinx.parcelize.Parcelize

/**
 * An article's text-to-speech audio, as the player and the audio button read it.
 */
@Parcelize
data class TextToSpeech(
    val audioId: String,
    val articleId: String,
    val audioTitle: String? = null,
    val brightCoveAccountNumber: String? = null,
    val audioDuration: String = "0",
    val audioPublishedDate: String? = null,
    val screenMode: String = "light",
    val fontVariant: FontVariant = FontVariant.SIMPLIFIED,
) : Parcelable
