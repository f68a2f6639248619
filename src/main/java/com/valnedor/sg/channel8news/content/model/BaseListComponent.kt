/*
 * Holds the fields shared by list-based components and gives them value equality over a subset of
 * those fields.
 */
package com.valnedor.sg.channel8news.content.model

import com.valnedor.sg.channel8news.ui.fontsize.TextSize

abstract class BaseListComponent<T>(
        override val uuid: String,
        override val label: String?,
        override val labelDisplay: Boolean,
        val list: List<T> = emptyList(),
        override val networkCode: String?,
        override val adUnit1: String?,
        override val adUnit2: String?,
        val textSize: TextSize
) : Component {
    /**
     * Needs the same runtime class and then compares only uuid, label, labelDisplay and list, so
     * network code, ad units, textSize and subclass fields such as isFirstDynamic or screenMode do
     * not affect equality.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as BaseListComponent<*>

        if (uuid != other.uuid) return false
        if (label != other.label) return false
        if (labelDisplay != other.labelDisplay) return false
        if (list != other.list) return false

        return true
    }

    /**
     * Hashes the same four fields as equals with the usual 31 multiplier, a null label counting as
     * 0, so equal components hash alike.
     */
    override fun hashCode(): Int {
        var result = uuid.hashCode()
        result = 31 * result + (label?.hashCode() ?: 0)
        result = 31 * result + labelDisplay.hashCode()
        result = 31 * result + list.hashCode()
        return result
    }
}
