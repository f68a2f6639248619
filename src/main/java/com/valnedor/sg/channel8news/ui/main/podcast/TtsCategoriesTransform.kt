/*
 * Builds the category list for the current category: first a realtime entry made from the name and
 * its map value, which is null when the name is not in the map, then the fetched categories whose
 * name matches.
 */
package com.valnedor.sg.channel8news.ui.main.podcast

import com.valnedor.sg.channel8news.content.model.TtsCategoryItem
import com.valnedor.sg.channel8news.content.model.createRealtimeTtsCategory
import com.valnedor.sg.channel8news.ui.fontsize.TextSize

internal class TtsCategoriesTransform {
    suspend operator fun invoke(
        triple: Triple<List<TtsCategoryItem>, TextSize, String>,
        map: Map<String, String>
    ): Pair<List<TtsCategoryItem>, TextSize> {
        val (collection, textSize, currentCategoryName) = triple
        return (listOf(
            createRealtimeTtsCategory(
                currentCategoryName,
                map.get(currentCategoryName)
            )
        ) + collection.filter {
            it.category == currentCategoryName
        }) to textSize
    }
}
