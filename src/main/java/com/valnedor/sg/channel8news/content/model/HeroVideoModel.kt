/*
 * HeroVideoModel holds one video's identifiers, description, per-format stream URLs, tags and a
 * vertical-layout flag, and can be passed between Android components as a Parcelable.
 * writeToParcel writes the fields in constructor order, and Creator.createFromParcel reads them
 * back by position in that same order. Any field added or reordered must change in both places, or
 * later values shift into the wrong properties. The companion's CREATOR is where the framework
 * gets the Creator.
 */
package com.valnedor.sg.channel8news.content.model

import android.os.Parcel
import android.os.Parcelable

/**
 * The defaults give empty strings and an empty tag list only when the constructor is called
 * directly; values rebuilt from a Parcel can be null, because a null written by writeString reads
 * back as null.
 */
data class HeroVideoModel(
        var id: String? = "",
        var brightCoveId: String? = "",
        var description: String? = "",
        var duration: String? = "",
        var thumbnailUrl: String? = "",
        var videoUrlDash: String? = "",
        var videoUrlHls: String? = "",
        var videoUrlMp4: String? = "",
        var videoUrlMp4Tv: String? = "",
        var videoTags: List<String>? = emptyList(),
        var youtubeSyndication: String? = "",
        var masRefKey: String? = "",
        var videoHouseId: String? = "",
        var videoTitle: String? = "",
        var mediaId: String? = "",
        var heroMediaEmbed:String? = "",
        var isVertical: Boolean = false,
        var embedId:String? = "") : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(brightCoveId)
        parcel.writeString(description)
        parcel.writeString(duration)
        parcel.writeString(thumbnailUrl)
        parcel.writeString(videoUrlDash)
        parcel.writeString(videoUrlHls)
        parcel.writeString(videoUrlMp4)
        parcel.writeString(videoUrlMp4Tv)
        // A null list is written as a length of -1, which createStringArrayList turns back into
        // null rather than an empty list.
        parcel.writeStringList(videoTags)
        parcel.writeString(youtubeSyndication)
        parcel.writeString(masRefKey)
        parcel.writeString(videoHouseId)
        parcel.writeString(videoTitle)
        parcel.writeString(mediaId)
        parcel.writeString(heroMediaEmbed)
        // The flag is stored as an int, 1 or 0; the reader treats any nonzero value as true.
        parcel.writeInt(if (isVertical) 1 else 0)
        parcel.writeString(embedId)
    }

    /**
     * Zero means the parcel carries no file descriptors or other special objects.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Lists each constructor field by hand, so new fields must be added here to appear.
     */
    override fun toString(): String {
        return "HeroVideoModel(id=$id, brightCoveId=$brightCoveId, description=$description, duration=$duration, thumbnailUrl=$thumbnailUrl, videoUrlDash=$videoUrlDash, videoUrlHls=$videoUrlHls, videoUrlMp4=$videoUrlMp4, videoUrlMp4Tv=$videoUrlMp4Tv, videoTags=$videoTags, youtubeSyndication=$youtubeSyndication, masRefKey=$masRefKey, videoHouseId=$videoHouseId, videoTitle=$videoTitle, mediaId=$mediaId, heroMediaEmbed=$heroMediaEmbed, isVertical=$isVertical, embedId=$embedId)"
    }

    class Creator : Parcelable.Creator<HeroVideoModel> {
        override fun createFromParcel(parcel: Parcel): HeroVideoModel {
            return HeroVideoModel(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.createStringArrayList(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<HeroVideoModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HeroVideoModel> = Creator()
    }

}
