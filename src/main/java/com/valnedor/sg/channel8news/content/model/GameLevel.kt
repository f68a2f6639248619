/*
 * Holds one game entry's embed markup, archive embed, call-to-action, archive link and three page
 * identifiers, and moves them through an Android Parcel by hand. The entry counts as empty only
 * when both embed strings are empty, and isValid is simply the opposite.
 */
package com.valnedor.sg.channel8news.content.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class GameLevel(
    val gameIframe: String = "",
    val gameArchiveIframe: String = "",
    val gameCta: GameCta = GameCta(),
    val gameArchiveLink: GameArchiveLink = GameArchiveLink(),
    val gamesLandingUuid: String = "",
    val gamesDetailsUuid: String = "",
    val gamesArchiveUuid: String = ""
) : Parcelable {
    val isEmpty: Boolean
        get() = gameIframe.isEmpty() && gameArchiveIframe.isEmpty()
    val isValid: Boolean
        get() = !isEmpty

    /**
     * Reads fields in exactly the order writeToParcel writes them. GameCta and GameArchiveLink are
     * read inline through their creators with no class-name header, and any null string makes the
     * !! throw.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcelableCreator<GameCta>().createFromParcel(parcel),
        parcelableCreator<GameArchiveLink>().createFromParcel(parcel),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(gameIframe)
        parcel.writeString(gameArchiveIframe)
        // Nested objects are written inline, with no class-name header, to match the constructor's
        // parcelableCreator reads.
        gameCta.writeToParcel(parcel, flags)
        gameArchiveLink.writeToParcel(parcel, flags)
        parcel.writeString(gamesLandingUuid)
        parcel.writeString(gamesDetailsUuid)
        parcel.writeString(gamesArchiveUuid)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<GameLevel> {
            override fun createFromParcel(p: Parcel): GameLevel = GameLevel(p)
            override fun newArray(size: Int): Array<GameLevel?> = arrayOfNulls(size)
        }
    }
}
