/*
 * Describes one game entry with text, embed, link and UUID fields, each non-null with an empty
 * default, and flattens it to and from an Android Parcel. writeToParcel and
 * CREATOR.createFromParcel must visit the same fields in the same order, with the three nested
 * objects written inline between the strings, so any added or reordered field has to change both.
 */
package com.valnedor.sg.channel8news.content.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class SimpleGame(
    override val gameTitle: String = "",
    override val gameType: String = "",
    override val gameHeading: String = "",
    override val gameDescription: String = "",
    override val gameImage: GameImage = GameImage(),
    override val gameIframe: String = "",
    override val gameArchiveIframe: String="",
    override val gameSeriesId: String = "",
    override val gameCta: GameCta = GameCta(),
    override val gameArchiveLink: GameArchiveLink = GameArchiveLink(),
    override val gamesLandingUuid: String = "",
    override val gamesDetailsUuid: String = "",
    override val gamesArchiveUuid: String = ""
) : Game(), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(gameTitle)
        parcel.writeString(gameType)
        parcel.writeString(gameHeading)
        parcel.writeString(gameDescription)
        // Nested objects are written through their own writeToParcel with no type tag or null
        // marker, so the reader must call their creators at exactly these positions.
        gameImage.writeToParcel(parcel, flags)
        parcel.writeString(gameIframe)
        parcel.writeString(gameArchiveIframe)
        parcel.writeString(gameSeriesId)
        gameCta.writeToParcel(parcel, flags)
        gameArchiveLink.writeToParcel(parcel, flags)
        parcel.writeString(gamesLandingUuid)
        parcel.writeString(gamesDetailsUuid)
        parcel.writeString(gamesArchiveUuid)
    }

    /**
     * Zero means no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SimpleGame> {
        override fun createFromParcel(parcel: Parcel): SimpleGame {
            // The !! turns a null read into a NullPointerException; a parcel from writeToParcel
            // holds no null here unless read out of order.
            return SimpleGame(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcelableCreator<GameImage>().createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcelableCreator<GameCta>().createFromParcel(parcel),
                parcelableCreator<GameArchiveLink>().createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<SimpleGame?> {
            return arrayOfNulls(size)
        }
    }
}
