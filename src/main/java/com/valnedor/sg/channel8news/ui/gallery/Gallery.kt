/*
 * One gallery item, with its link, title, caption and the text size it is shown at.
 */
package com.valnedor.sg.channel8news.ui.gallery

import com.valnedor.sg.channel8news.ui.fontsize.TextSize

data class Gallery(val link: String = "", val title: String = "", val caption: String = "", var textSize: TextSize = TextSize.MEDIUM)
