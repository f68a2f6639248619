/*
 * Sealed Parcelable base listing the fields every game variant must supply: the iframes, archive
 * link, call to action, image, descriptive text, type, series id and three uuids.
 */
package com.valnedor.sg.channel8news.content.model

import android.os.Parcelable

sealed class Game : Parcelable{

    abstract val gameArchiveIframe: String
    abstract val gameArchiveLink: GameArchiveLink
    abstract val gameCta: GameCta
    abstract val gameDescription: String
    abstract val gameHeading: String
    abstract val gameIframe: String
    abstract val gameImage: GameImage
    abstract val gameSeriesId: String
    abstract val gameTitle: String
    abstract val gameType: String
    abstract val gamesArchiveUuid: String
    abstract val gamesDetailsUuid: String
    abstract val gamesLandingUuid: String

}
