package com.valnedor.sg.channel8news.ui.section.filter

import com.valnedor.sg.channel8news.domain.model.ParentCategory
import com.valnedor.sg.channel8news.domain.model.SubCategory
import com.valnedor.sg.channel8news.domain.model.VodcastCategory
import com.valnedor.sg.channel8news.ui.section.item.SectionItem

/** A section in a parent category's filter bar. */
interface FilterItem {
    /** The name that the filter bar shows. */
    val chineseName: String
}

/** The parent category's own section, first in the bar (and in the 8world list of sections). */
class ParentCategoryItem(val category: ParentCategory) : FilterItem, SectionItem {
    override val chineseName get() = category.chineseName
}

/** A sub-category's section, which the user can follow. */
class FollowableFilterItem(val subCategory: SubCategory) : FilterItem {
    override val chineseName get() = subCategory.chineseName
    var isFollowed by subCategory::isFollowed
}

/** The news section of the "news" parent category, last in the bar. */
class NewsSectionItem(val category: ParentCategory) : FilterItem {
    override val chineseName get() = category.chineseName
}

/** The vodcast section's first item: all the vodcasts. */
object AllVodcastItem : FilterItem {
    override val chineseName = "全部"
}

/** The first item of the vodcast section's bar of parent categories: all of them. */
object AllParentItem : FilterItem {
    override val chineseName = "全部"
}

/** A vodcast category's section. */
data class VodcastCategoryItem(val category: VodcastCategory) : FilterItem {
    override val chineseName get() = category.name
}

/** The vodcast section's last item, closing its bar. */
object FooterItem : FilterItem {
    override val chineseName = ""
}
