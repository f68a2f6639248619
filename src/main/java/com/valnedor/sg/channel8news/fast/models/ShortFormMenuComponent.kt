/*
 * Holds one short-form menu section and moves it through an Android Parcel, nested ShortForm items
 * included. writeToParcel and CREATOR.createFromParcel must handle the same fields in the same
 * order, because a Parcel holds only values, not names. Nullable Ints and the list each carry a
 * leading 0/1 presence flag. Any field added or moved must change both methods together.
 */
package com.valnedor.sg.channel8news.fast.models

import android.os.Parcel
import android.os.Parcelable

data class ShortFormMenuComponent (
    val type: String?,
    val viewMode: String?,
    val uuid: String?,
    val title: String?,
    val weight: Int?,
    val fieldCount: Int? = null,
    val fieldOffset: Int? = null,
    val totalShortForms: Int = 0,
    val readCount: Int = 0,
    val iconUrl: String?,
    val screenMode: String?,
    val shortForms: List<ShortForm>?,
    val englishName: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0;
    }

    /**
     * Field order here is the exact order createFromParcel reads back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(viewMode)
        parcel.writeString(uuid)
        parcel.writeString(title)
        // A nullable Int is written as a flag plus a value: weight 5 gives 1 then 5, and null
        // gives only 0.
        if (weight == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(weight)
        }
        if (fieldCount == null) {
            parcel.writeInt(0);
        } else{
            parcel.writeInt(1)
            parcel.writeInt(fieldCount)
        }

        if (fieldOffset == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(fieldOffset)
        }
        parcel.writeInt(totalShortForms)
        parcel.writeInt(readCount)
        parcel.writeString(iconUrl)
        parcel.writeString(screenMode)

        // The list is written as flag, count, then each item through ShortForm's own
        // writeToParcel. An empty list writes 1, 0 and reads back as empty, not null.
        if (shortForms == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(shortForms.size)
            for (vod in shortForms) {
                vod.writeToParcel(parcel,flags)
            }
        }
        parcel.writeString(englishName)
    }
    companion object CREATOR : Parcelable.Creator<ShortFormMenuComponent> {
        override fun createFromParcel(parcel: Parcel): ShortFormMenuComponent {
            val type = parcel.readString()
            val viewMode = parcel.readString()
            val uuid = parcel.readString()
            val title = parcel.readString()
            // The first readInt takes the flag, and the value is read only when the flag is
            // nonzero.
            val weight : Int? = if(parcel.readInt() == 0) null else parcel.readInt()
            val fieldCount : Int? = if (parcel.readInt() == 0) null else parcel.readInt()
            val fieldOffset : Int? = if (parcel.readInt() == 0) null else parcel.readInt()
            val totalShortForms = parcel.readInt()
            val readCount = parcel.readInt()
            val iconUrl = parcel.readString()
            val screenMode = parcel.readString()
            val isContains = parcel.readInt() != 0
            var shortForms : ArrayList<ShortForm>? = null
            if(isContains){
                val shortFormsCount = parcel.readInt()
                // Each item is read through ShortForm.CREATOR, which must read exactly what
                // ShortForm.writeToParcel wrote, or every later field shifts.
                shortForms = ArrayList<ShortForm>(shortFormsCount)
                for(i in 0 until shortFormsCount){
                    shortForms.add(ShortForm.CREATOR.createFromParcel(parcel))
                }
            }

            // englishName is read inside the argument list. Kotlin evaluates arguments left to
            // right, so this last readString runs after the list, as the write order requires.
            return ShortFormMenuComponent(type, viewMode, uuid, title, weight, fieldCount, fieldOffset,
                totalShortForms, readCount, iconUrl, screenMode, shortForms, parcel.readString())
        }

        override fun newArray(size: Int): Array<ShortFormMenuComponent?> {
            return arrayOfNulls<ShortFormMenuComponent>(size)
        }

    }
}
