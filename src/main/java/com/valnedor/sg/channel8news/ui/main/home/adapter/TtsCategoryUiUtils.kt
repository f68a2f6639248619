/*
 * Fills one category card: its title, article preview, two icons, an optional icon tint and a play
 * icon. It picks a title and a placeholder from whether the category is real-time, and it returns
 * the title it shows to the caller.
 */
package com.valnedor.sg.channel8news.ui.main.home.adapter

import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.model.TtsCategoryItem
import com.valnedor.sg.channel8news.ui.fontsize.TextSize
import com.valnedor.sg.channel8news.utils.getTtsMainTabTitle
import com.valnedor.sg.channel8news.utils.loadScaleTypeImageWithPlaceHolder
import com.valnedor.sg.channel8news.utils.setCommonTextScale
import com.valnedor.sg.channel8news.utils.setCommonTextScaleTinyExtra

import com.valnedor.sg.channel8news.databinding.ItemTtsCategoryCardBinding
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation as kn0

fun bindTtsCategoryCardContent(
    binding: ItemTtsCategoryCardBinding,
    item: TtsCategoryItem,
    textSize: TextSize,
    screenMode: String,
    bitmapTransformation: kn0,
    applyIconTint: Boolean
): String {
    val title = resolveTtsCategoryTitle(binding, item)
    val resolvedPlaceHolder = resolveTtsCategoryPlaceholder(item, screenMode)
    // Both icons load the same image, preferring the original over the 1x1 version; when both are
    // null, the placeholder is what the icons get.
    val resolvedIconUrl = item.categoryIconOriginal ?: item.categoryIcon1x1
    binding.titleText.text = title
    binding.titleText.setCommonTextScale(textSize)
    binding.titleText.setTextColor(binding.root.context.getColor(R.color.white))
    binding.previewText.text = item.articlePreview ?: ""
    binding.previewText.setCommonTextScaleTinyExtra(textSize)
    binding.previewText.setTextColor(binding.root.context.getColor(R.color.white))
    binding.primaryIcon.loadScaleTypeImageWithPlaceHolder(
        url = resolvedIconUrl,
        placeholder = resolvedPlaceHolder,
        bitmapTransformation = bitmapTransformation
    )
    binding.secondaryIcon.loadScaleTypeImageWithPlaceHolder(
        url = resolvedIconUrl,
        placeholder = resolvedPlaceHolder,
        bitmapTransformation = bitmapTransformation
    )
    // Tinting sets the primary icon white and the secondary icon black; without the flag, neither
    // color filter is touched.
    if (applyIconTint) {
        val primaryIconTint = binding.root.context.getColor(R.color.white)
        val secondaryIconTint = binding.root.context.getColor(R.color.black)
        binding.primaryIcon.setColorFilter(primaryIconTint)
        binding.secondaryIcon.setColorFilter(secondaryIconTint)
    }
    binding.playIcon.setImageResource(R.drawable.ic_play_tts_module)
    return title
}

private fun resolveTtsCategoryPlaceholder(
    item: TtsCategoryItem,
    screenMode: String
): Int {
    // Non-real-time categories always get the white placeholder. Real-time ones get a placeholder
    // that depends on the screen mode, with any mode other than "dark" or "green" falling back to
    // the news placeholder.
    return when {
        !item.isRealTime -> R.drawable.ic_nav_placeholder_icn_white
        screenMode == "dark" -> R.drawable.ic_nav_ent_latest
        screenMode == "green" -> R.drawable.ic_nav_so_young_just_in
        else -> R.drawable.ic_nav_news_realtime
    }
}

private fun resolveTtsCategoryTitle(
    binding: ItemTtsCategoryCardBinding,
    item: TtsCategoryItem
): String {
    // Real-time categories take their title from getTtsMainTabTitle using the English name. Others
    // use the Chinese name, then the English name, then an empty string.
    return if (item.isRealTime) {
        binding.root.context.getTtsMainTabTitle(item.englishName)
    } else {
        item.chineseName ?: item.englishName ?: ""
    }
}
