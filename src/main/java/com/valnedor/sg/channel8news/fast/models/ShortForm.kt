/*
 * Holds one short-form item's fields and implements Parcelable by hand so it can travel through a
 * Parcel. writeToParcel writes every field in declaration order, and CREATOR.createFromParcel
 * reads them back in exactly that order. Nullable Booleans and the nested video model are written
 * as a presence int, 0 for null and 1 for present, followed by the value. The two methods must
 * stay in step: adding, removing or reordering a field on one side only shifts every later read.
 */
package com.valnedor.sg.channel8news.fast.models

import android.os.Parcel
import android.os.Parcelable
import com.valnedor.sg.channel8news.content.model.HeroVideoModel

data class ShortForm(
    val type: String?,
    val nid: String?,
    val heroImage: String?,
    val category: String?,
    val title: String?,
    val shortsHeadline: String?,
    val shortsTldr: String?,
    val shortsImageUrl: String?,
    val shortsImageUrl11: String?,
    val mediaVideo: HeroVideoModel?,
    val releaseDate: String?,
    val isSpecialImage: Boolean?,
    val isShortEnabled: Boolean?,
    val uuid: String?,
    val flag: String?,
    val description: String?,
    val contentOrigin: String?,
    val contentOriginId: String?,
    val url: String?,
    val shortFormUrl: String?,
    val parentUuid: String?,
    val tickarooBody: String?,
    val tickarooPublishDate: String?,
    val liveFlag: Boolean?,
    val screenMode:String,
    val categoryEnglish: String,
    val englishSummaryEnabled: Boolean?,
    val englishShortsHeadline: String?,
    val englishShortsTldr: String?
) : Parcelable {
    /**
     * Returns 0, so no special objects such as file descriptors are flagged in the contents.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here is the parcel layout; createFromParcel consumes the same sequence, so
     * every change must be mirrored there.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type)
        dest.writeString(nid)
        dest.writeString(heroImage)
        dest.writeString(category)
        dest.writeString(title)
        dest.writeString(shortsHeadline)
        dest.writeString(shortsTldr)
        dest.writeString(shortsImageUrl)
        dest.writeString(shortsImageUrl11)
        // A presence marker comes first. 0 means null and nothing follows; 1 means the nested
        // model writes its own fields next, which are read back via HeroVideoModel.CREATOR.
        if (mediaVideo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            mediaVideo.writeToParcel(dest, flags)
        }
        dest.writeString(releaseDate)
        // A nullable Boolean takes two ints: presence, then value. True writes 1,1, false writes
        // 1,0, and null writes only 0, so the reader must skip the value read when it sees 0.
        if (isSpecialImage == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isSpecialImage) 1 else 0)
        }
        if (isShortEnabled == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isShortEnabled) 1 else 0)
        }
        dest.writeString(uuid)
        dest.writeString(flag)
        dest.writeString(description)
        dest.writeString(contentOrigin)
        dest.writeString(contentOriginId)
        dest.writeString(url)
        dest.writeString(shortFormUrl)
        dest.writeString(parentUuid)
        dest.writeString(tickarooBody)
        dest.writeString(tickarooPublishDate)
        if (liveFlag == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (liveFlag) 1 else 0)
        }
        // These two strings are non-null, and the reader applies !! at these positions. A read
        // that is out of step and lands on a null string throws here.
        dest.writeString(screenMode)
        dest.writeString(categoryEnglish)
        // Uses the same presence-then-value int pair as the other nullable flags.
        if(englishSummaryEnabled == null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            dest.writeInt(if (englishSummaryEnabled) 1 else 0)
        }
        dest.writeString(englishShortsHeadline)
        dest.writeString(englishShortsTldr)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShortForm> = object : Parcelable.Creator<ShortForm> {
            // Reads in writeToParcel's exact order. For each nullable field, the first readInt
            // consumes the presence marker before the optional value is read.
            override fun createFromParcel(source: Parcel): ShortForm {
                return ShortForm(
                    type = source.readString(),
                    nid = source.readString(),
                    heroImage = source.readString(),
                    category = source.readString(),
                    title = source.readString(),
                    shortsHeadline = source.readString(),
                    shortsTldr = source.readString(),
                    shortsImageUrl = source.readString(),
                    shortsImageUrl11 = source.readString(),
                    mediaVideo = if (source.readInt() == 0) null else HeroVideoModel.CREATOR.createFromParcel(source),
                    releaseDate = source.readString(),
                    isSpecialImage = if (source.readInt() == 0) null else source.readInt() != 0,
                    isShortEnabled = if (source.readInt() == 0) null else source.readInt() != 0,
                    uuid = source.readString(),
                    flag = source.readString(),
                    description = source.readString(),
                    contentOrigin = source.readString(),
                    contentOriginId = source.readString(),
                    url = source.readString(),
                    shortFormUrl = source.readString(),
                    parentUuid = source.readString(),
                    tickarooBody = source.readString(),
                    tickarooPublishDate = source.readString(),
                    liveFlag = if (source.readInt() == 0) null else source.readInt() != 0,
                    screenMode = source.readString()!!,
                    categoryEnglish = source.readString()!!,
                    englishSummaryEnabled = if(source.readInt() == 0) null else source.readInt() != 0,
                    englishShortsHeadline = source.readString(),
                    englishShortsTldr = source.readString()
                )
            }

            // Returns a null-filled array of the requested size for the framework to populate.
            override fun newArray(size: Int): Array<ShortForm?> {
                return arrayOfNulls(size)
            }
        }
    }
}
