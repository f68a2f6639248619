/*
 * Carries a games listing (a sponsor flag, a landing URL, a landing identifier and a list of Game)
 * through a Parcel. The flag travels as an int, 1 or 0. The list travels as a count followed by
 * each element written with its class name, and the Parcel constructor reads everything back in
 * that same order.
 */
package com.valnedor.sg.channel8news.content.model

import android.os.Parcel
import android.os.Parcelable

data class GamesData(
    val sponsor: Boolean = false,
    val gamesLandingUrl: String = "",
    val gamesLandingUuid: String = "",
    val games: List<Game> = emptyList()
) : Parcelable {
    constructor(parcel: Parcel) : this(
        sponsor = parcel.readInt() != 0,
        gamesLandingUrl = parcel.readString()!!,
        gamesLandingUuid = parcel.readString()!!,
        games = parcel.readInt().let { size ->
            // Elements are added as read, including nulls
            @Suppress("UNCHECKED_CAST")
            (ArrayList<Game?>(size).apply {
                // readParcelable resolves the class name that writeParcelable stored, using
                // GamesData's class loader, so that loader must be able to load each element's
                // class.
                repeat(size) { add(parcel.readParcelable(GamesData::class.java.classLoader)) }
            } as List<Game>)
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (sponsor) 1 else 0)
        parcel.writeString(gamesLandingUrl)
        parcel.writeString(gamesLandingUuid)
        parcel.writeInt(games.size)
        games.forEach { parcel.writeParcelable(it, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<GamesData> {
            override fun createFromParcel(p: Parcel): GamesData = GamesData(p)
            override fun newArray(size: Int): Array<GamesData?> = arrayOfNulls(size)
        }
    }
}
