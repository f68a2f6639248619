/*
 * Parcelable game image record; every field has a default, so it can be built with no arguments.
 */
package com.valnedor.sg.channel8news.content.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class GameImage(
    val id: Int = 0,
    val created: String = "",
    val mediaImage: String = "",
    val name: String = "",
    val thumbnail: String = ""
) : Parcelable
