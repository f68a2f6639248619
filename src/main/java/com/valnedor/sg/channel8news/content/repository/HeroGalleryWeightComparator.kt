/*
 * Sorts hero gallery entries by ascending weight; a null entry throws a NullPointerException.
 */
package com.valnedor.sg.channel8news.content.repository

import com.valnedor.sg.channel8news.content.database.entities.HeroGalleryEntity

class HeroGalleryWeightComparator : Comparator<HeroGalleryEntity> {
    override fun compare(a: HeroGalleryEntity?, b: HeroGalleryEntity?): Int {
        return compareValues(a!!.weight, b!!.weight)
    }
}
