/*
 * Converts an ArticleResponse into a ShortForm card, resolving the screen mode, the English
 * summary fields and the release date before building it. Most other fields are copied straight
 * from the response's fast block, and "light" is used whenever no theme can be found.
 */
package com.valnedor.sg.channel8news.content.mapper

import com.valnedor.sg.channel8news.content.network.response.ArticleResponse
import com.valnedor.sg.channel8news.fast.models.ShortForm
import unnamed.normalized

fun ArticleResponse.toShortForm(): ShortForm {
    // Starts from the article's own theme; the episode branch below can replace it.
    var screenMode = this.fieldDataTheme?.toScreenMode()
    // Episodes take their theme from the programme's first category
    if (this.type?.normalized() == "episode" && this.programDetails != null) {
        // For an episode this overrides any article theme, and an empty category list or a missing
        // theme gives "light".
        screenMode = this.programDetails?.category
            ?.firstOrNull()?.dataTheme?.toScreenMode()
            ?: "light"
    }

    // Each of these three values falls back from englishSummary to fastEn on its own, so a partly
    // filled englishSummary can mix sources.
    val isShortEnabled = this.englishSummary?.isSummaryEnabled ?: this.fastEn?.isShortEnabled
    val shortsHeadline = this.englishSummary?.headline ?: this.fastEn?.shortsHeadline
    val shortsTldr = this.englishSummary?.summary ?: this.fastEn?.shortsTldr

    return ShortForm(
        type = this.fast?.cardType,
        nid = this.nid,
        heroImage = this.fast?.shortsImageUrl ?: this.fast?.shortsImageUrl11,
        category = this.categories?.firstOrNull()?.name,
        title = this.title,
        shortsHeadline = fast?.shortsHeadline,
        shortsTldr = fast?.shortsTldr,
        shortsImageUrl = fast?.shortsImageUrl,
        shortsImageUrl11 = fast?.shortsImageUrl11,
        mediaVideo = this.heroVideo?.toHeroVideoEntity()?.toHeroVideo(),
        releaseDate = if (this.lastUpDated.isNullOrBlank()) {
            // A lastUpDated that is null, "" or only spaces falls back to publishDate.
            this.publishDate
        } else this.lastUpDated,
        isSpecialImage = this.fast?.isSpecialImage,
        isShortEnabled = this.fast?.isShortEnabled,
        uuid = this.uuid,
        null,
        null,
        null,
        null,
        url = this.link,
        shortFormUrl = this.fast?.fastUrl,
        null,
        tickarooBody = this.fast?.tickarooBody,
        tickarooPublishDate = this.fast?.tickarooPublishDate,
        liveFlag = this.fast?.liveFlag,
        screenMode = screenMode ?: "light",
        categoryEnglish = this.categories?.firstOrNull()?.nameEnglish.orEmpty(),
        englishSummaryEnabled = isShortEnabled,
        englishShortsHeadline = shortsHeadline,
        englishShortsTldr = shortsTldr
    )
}
