/*
 * Carries an optional ShortForm and an optional article id through a Parcel, so the pair can
 * travel inside an Intent or Bundle.
 */
package com.valnedor.sg.channel8news.fast.models

import android.os.Parcel
import android.os.Parcelable

data class FastCardIntent(
    val shortForm: ShortForm? = null,
    val articleId: String? = null,
) : Parcelable {
    /**
     * Fields are read in the same order writeToParcel writes them. The leading int says whether a
     * ShortForm follows: for a null shortForm and articleId "a1", the parcel holds 0 and then
     * "a1".
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) ShortForm.CREATOR.createFromParcel(parcel) else null,
        parcel.readString(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (shortForm != null) {
            parcel.writeInt(1)
            shortForm.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(articleId)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<FastCardIntent> {
        override fun createFromParcel(parcel: Parcel): FastCardIntent {
            return FastCardIntent(parcel)
        }

        override fun newArray(size: Int): Array<FastCardIntent?> {
            return arrayOfNulls(size)
        }
    }

}
