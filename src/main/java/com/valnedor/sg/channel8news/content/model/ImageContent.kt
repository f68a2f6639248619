/*
 * Wraps one HeroImage as Content that can travel in a Parcel. writeToParcel stores only the hero
 * image as a Serializable, and CREATOR reads that one value back with a cast, so both sides must
 * stay in step.
 */
package com.valnedor.sg.channel8news.content.model

import android.os.Parcel
import android.os.Parcelable

import com.valnedor.sg.channel8news.ui.fontsize.FontVariant

data class ImageContent(
    val heroImage: HeroImage
) : Content(), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(this.heroImage)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Font variants leave this content unchanged and return the same instance.
     */
    override fun applyFontVariant(fontVariant: FontVariant): Content {
        return this
    }

    companion object CREATOR : Parcelable.Creator<ImageContent> {
        override fun createFromParcel(parcel: Parcel): ImageContent {
            return ImageContent(parcel.readSerializable() as HeroImage)
        }

        override fun newArray(size: Int): Array<ImageContent?> {
            return arrayOfNulls(size)
        }
    }
}
