/*
 * Parcelable archive link for a game, with nullable url and text.
 */
package com.valnedor.sg.channel8news.content.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class GameArchiveLink(
    val url: String? = "",
    val text: String? = ""
) : Parcelable
