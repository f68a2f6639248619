/*
 * Holds one astrology list entry, with every field defaulted so it can be built empty.
 */
package com.valnedor.sg.channel8news.ui.astrology.adapter

data class Astrology (
        val type: Int = 1,
        val icon: String? = "",
        val chineseName: String? = "",
        val englishName: String? = "",
        val detailsId: String? = "",
)
