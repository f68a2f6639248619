/*
 * Models a game that offers easy, medium and hard levels plus a currently selected level, on top
 * of the shared fields it overrides from Game. getValidLevels, hasAnyLevel and levelCount are all
 * derived from each level's isValid flag. Parcelable is implemented by hand: writeToParcel writes
 * fields in a fixed sequence and the nested Creator reads them back in exactly that sequence, so
 * both must change together. The companion exposes the Creator as CREATOR for Android's parcel
 * lookup.
 */
package com.valnedor.sg.channel8news.content.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

/**
 * Leveled Game model class that handles games with description and multiple levels.
 * Contains three difficulty levels: easy, medium, hard.
 */
data class LeveledGame(
    override val gameTitle: String = "",
    override val gameType: String = "",
    override val gameHeading: String = "",
    override val gameDescription: String = "",
    override val gameImage: GameImage = GameImage(),
    override val gameIframe: String = "",
    override val gameArchiveIframe: String = "",
    override val gameCta: GameCta = GameCta(),
    override val gameArchiveLink: GameArchiveLink = GameArchiveLink(),
    override val gamesLandingUuid: String = "",
    override val gamesDetailsUuid: String = "",
    override val gamesArchiveUuid: String = "",
    override val gameSeriesId: String = "",
    
    // Leveled game specific fields
    val gameEasy: GameLevel = GameLevel(),
    val gameMedium: GameLevel = GameLevel(),
    val gameHard: GameLevel = GameLevel(),
    
    // Currently selected level
    val selectedLevel: GameLevel = GameLevel()
) : Game(), Parcelable {
    
    /**
     * Get all valid levels
     */
    fun getValidLevels(): List<Pair<GameDifficulty, GameLevel>> {
        // Levels are checked in fixed easy, medium, hard order and invalid ones are skipped, e.g.
        // with only easy and hard valid the result is [(EASY, gameEasy), (HARD, gameHard)].
        val validLevels = buildList<Pair<GameDifficulty, GameLevel>> {
            if (gameEasy.isValid) add(GameDifficulty.EASY to gameEasy)
            if (gameMedium.isValid) add(GameDifficulty.MEDIUM to gameMedium)
            if (gameHard.isValid) add(GameDifficulty.HARD to gameHard)
        }
        
        // Empty when no level is valid, which is the case for the default GameLevel() values only
        // if their isValid is false.
        return validLevels
    }
    
    /**
     * Check if this game has any valid levels
     */
    val hasAnyLevel: Boolean
        get() = gameEasy.isValid || gameMedium.isValid || gameHard.isValid
    
    /**
     * Get number of valid levels
     */
    val levelCount: Int
        get() = getValidLevels().size
    
    /**
     * Reads a parcel produced by writeToParcel below.
     */
    class Creator : Parcelable.Creator<LeveledGame> {
        override fun createFromParcel(parcel: Parcel): LeveledGame {
            // Arguments are read in the same order writeToParcel writes them; a parcel carries no
            // field names, so any reordering shifts every later value.
            return LeveledGame(
                gameTitle = parcel.readString()!!,
                gameType = parcel.readString()!!,
                gameHeading = parcel.readString()!!,
                gameDescription = parcel.readString()!!,
                gameImage = parcelableCreator<GameImage>().createFromParcel(parcel),
                gameIframe = parcel.readString()!!,
                gameArchiveIframe = parcel.readString()!!,
                gameCta = parcelableCreator<GameCta>().createFromParcel(parcel),
                gameArchiveLink = parcelableCreator<GameArchiveLink>().createFromParcel(parcel),
                gamesLandingUuid = parcel.readString()!!,
                gamesDetailsUuid = parcel.readString()!!,
                gamesArchiveUuid = parcel.readString()!!,
                gameSeriesId = parcel.readString()!!,
                gameEasy = GameLevel.CREATOR.createFromParcel(parcel),
                gameMedium = GameLevel.CREATOR.createFromParcel(parcel),
                gameHard = GameLevel.CREATOR.createFromParcel(parcel),
                selectedLevel = GameLevel.CREATOR.createFromParcel(parcel)
            )
        }

        /**
         * Per the Creator contract, returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<LeveledGame?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Makes CREATOR a static Java field, which Android's Parcelable mechanism looks up by
         * name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<LeveledGame> = Creator()
    }

    /**
     * Nested objects are written inline with no null marker, matching the direct createFromParcel
     * calls in Creator.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(gameTitle)
        dest.writeString(gameType)
        dest.writeString(gameHeading)
        dest.writeString(gameDescription)
        gameImage.writeToParcel(dest, flags)
        dest.writeString(gameIframe)
        dest.writeString(gameArchiveIframe)
        gameCta.writeToParcel(dest, flags)
        gameArchiveLink.writeToParcel(dest, flags)
        dest.writeString(gamesLandingUuid)
        dest.writeString(gamesDetailsUuid)
        dest.writeString(gamesArchiveUuid)
        dest.writeString(gameSeriesId)
        // The three levels, then selectedLevel last, mirror the reading order in Creator.
        gameEasy.writeToParcel(dest, flags)
        gameMedium.writeToParcel(dest, flags)
        gameHard.writeToParcel(dest, flags)
        selectedLevel.writeToParcel(dest, flags)
    }

    /**
     * Zero reports no special objects, such as file descriptors, in the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }
}
