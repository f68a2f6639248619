/*
 * Defines the fields an Outbrain recommendation item exposes. Only textSize and screenMode are
 * var, so only they can change after creation.
 */
package com.valnedor.sg.channel8news.content.outbrain

import com.valnedor.sg.channel8news.ui.fontsize.TextSize
import com.fentario.OBSDK.Entities.OBRecommendation
import java.util.Date

interface OutbrainContent {
    val oBRecommendation: OBRecommendation
    val title: String
    val thumbnailUrl: String?
    val sourceName: String
    val advertiserName: String
    val isPaid: Boolean
    val isVideo: Boolean
    val publishDate: Date?
    var textSize: TextSize
    var screenMode: String
}
