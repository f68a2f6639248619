/*
 * Turns an Int into its decimal text, so 7 becomes "7".
 */
package com.valnedor.sg.channel8news.ui.news.generalelection

internal object IntToStringMapper : (Int) -> String {
    override fun invoke(int: Int) = int.toString()
}
