package com.valnedor.sg.channel8news.ui.main.navigation.adapter

import com.valnedor.sg.channel8news.content.model.FontVariable
import com.valnedor.sg.channel8news.ui.fontsize.FontVariant
import com.valnedor.sg.channel8news.ui.fontsize.TextSize
import com.valnedor.sg.channel8news.utils.applyFontVariant

/**
 * A special report (topic) shown as a chip in the navigation and keyword rows. [type] is one of
 * SPECIAL_REPORT_NEWS, _ENT or _ADD; for the add item [label] holds a string resource id as digits.
 */
data class SpecialReport(
    val type: Int = SPECIAL_REPORT_NEWS,
    val icon: String = "",
    val label: String = "",
    val apiType: String = "",
    val uuid: String = "",
    val specialReportId: Int = -1,
    val screenTheme: String = "",
    var selected: Boolean = false,
    val textSize: TextSize = TextSize.MEDIUM,
    val articlePosition: Int = -1
) : FontVariable<SpecialReport> {

    /** Only the label changes. */
    override fun applyFontVariant(fontVariant: FontVariant) = copy(
        label = label.applyFontVariant(fontVariant)
    )
}
