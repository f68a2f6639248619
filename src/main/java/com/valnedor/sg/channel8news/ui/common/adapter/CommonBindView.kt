/*
 * Binds a category name and a topic name as tappable, coloured text into two generated layout
 * bindings and shows a dot between them only when both are present. Each name is wrapped by
 * createClickableSpanText, and its click action calls the matching method of the optional
 * OnGroupCategoryTopicListener. Each view's text is set and its visibility follows whether its
 * string is empty. LinkMovementMethod is then attached so the spans receive taps. bindTextSize
 * separately rescales both texts.
 */
package com.valnedor.sg.channel8news.ui.common.adapter

import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import com.valnedor.sg.channel8news.content.model.Category
import com.valnedor.sg.channel8news.content.model.Topic
import com.valnedor.sg.channel8news.ui.fontsize.TextSize
import com.valnedor.sg.channel8news.utils.createClickableSpanText
import com.valnedor.sg.channel8news.utils.setCommonTextScale
import com.valnedor.sg.channel8news.utils.setVisibility
import unnamed.CompactGroupCategoryTopicBinding
import unnamed.GroupCategoryTopicBinding

/**
 * Builds multi-item strings where each non-empty name becomes its own clickable span and the spans
 * are joined with two spaces. For example, categories [A, B, C] where C's name is empty gives "B",
 * and topics [X, Y] gives "X  Y" with the dot shown.
 */
fun GroupCategoryTopicBinding.bindGroupCategoryTopicShowAll(
    categories: List<Category>?, topics: List<Topic>?,
    color: Int,
    onGroupCategoryTopicListener: OnGroupCategoryTopicListener?
) {
    // Stays empty when topics is null, because the chain below only assigns through let.
    var topicString: CharSequence = ""
    // The first category is skipped; the rest are joined as clickable spans.
    val categoryString = categories?.drop(1)?.map { category ->
        val themeBasedName = category.themeBasedName
        if (themeBasedName.isNotEmpty()) {
            createClickableSpanText(
                themeBasedName,
                0,
                themeBasedName.length,
                color, actionToBeTriggered = {
                    onGroupCategoryTopicListener?.onCategoryClick(category)
                }
            )
        } else {
            ""
        }
    }?.filter { it.isNotEmpty() }?.joinTo(SpannableStringBuilder(), separator = "  ") ?: ""
    // A null topic name counts as empty, and empty names are dropped before joining so no stray
    // separators appear.
    topics?.map { topic ->
        val name = topic.name ?: ""
        if (name.isNotEmpty()) {
            createClickableSpanText(
                name,
                0,
                name.length,
                color, actionToBeTriggered = {
                    onGroupCategoryTopicListener?.onTopicClick(topic)
                }
            )
        } else {
            ""
        }
    }?.filter { it.isNotEmpty() }?.joinTo(SpannableStringBuilder(), separator = "  ")
        ?.let { topicString = it }
    // The dot needs both strings non-empty, so one list alone never shows a dangling separator.
    dot.setVisibility(categoryString.isNotEmpty() && topicString.isNotEmpty())
    categoryText.setVisibility(categoryString.isNotEmpty())
    topicText.setVisibility(topicString.isNotEmpty())
    categoryText.text = categoryString
    topicText.text = topicString
    // Without a movement method the clickable spans render but do not respond to taps.
    categoryText.movementMethod = LinkMovementMethod.getInstance()
    topicText.movementMethod = LinkMovementMethod.getInstance()
}

/**
 * Single-item variant: a null category or topic, or an empty name, yields "" and hides that text
 * view.
 */
fun GroupCategoryTopicBinding.bindGroupCategoryTopic(
    category: Category?
    , topic: Topic?
    , color: Int
    , onGroupCategoryTopicListener: OnGroupCategoryTopicListener?
    , useDotColorFilter: Boolean = true
) {
    // The result is either "" or the span text returned by createClickableSpanText, and it is
    // later tested with isNotEmpty.
    val categoryString =
        category?.themeBasedName?.let {
            if (it.isEmpty()) "" else createClickableSpanText(
                it, 0, it.length, color,
                actionToBeTriggered = {
                    category.let {
                        onGroupCategoryTopicListener?.onCategoryClick(it)
                    }
                }
            )

        } ?: ""
    categoryText.text = categoryString

    val topicString = topic?.name?.let {
        if (it.isEmpty()) "" else createClickableSpanText(
            it, 0, it.length, color,
            actionToBeTriggered = {
                topic.let {
                    onGroupCategoryTopicListener?.onTopicClick(it)
                }
            }
        )
    } ?: ""
    topicText.text = topicString
    dot.setVisibility(categoryString.isNotEmpty() && topicString.isNotEmpty())
    // Tinting is optional so callers can keep the dot's own drawable colour; the invalidate below
    // forces a redraw either way.
    if (useDotColorFilter) {
        dot.setColorFilter(color)
    }
    dot.invalidate()
    categoryText.setVisibility(categoryString.isNotEmpty())
    topicText.setVisibility(topicString.isNotEmpty())
    categoryText.movementMethod = LinkMovementMethod.getInstance()
    topicText.movementMethod = LinkMovementMethod.getInstance()
}

/**
 * Same logic as the GroupCategoryTopicBinding overload, applied to the compact layout's
 * categoryText, topicText and dot views.
 */
fun CompactGroupCategoryTopicBinding.bindGroupCategoryTopic(
    category: Category?
    , topic: Topic?
    , color: Int
    , onGroupCategoryTopicListener: OnGroupCategoryTopicListener?
    , useDotColorFilter: Boolean = true
) {
    val categoryString =
        category?.themeBasedName?.let {
            if (it.isEmpty()) "" else createClickableSpanText(
                it, 0, it.length, color,
                actionToBeTriggered = {
                    category.let {
                        onGroupCategoryTopicListener?.onCategoryClick(it)
                    }
                }
            )

        } ?: ""
    categoryText.text = categoryString

    val topicString = topic?.name?.let {
        if (it.isEmpty()) "" else createClickableSpanText(
            it, 0, it.length, color,
            actionToBeTriggered = {
                topic.let {
                    onGroupCategoryTopicListener?.onTopicClick(it)
                }
            }
        )
    } ?: ""
    topicText.text = topicString
    dot.setVisibility(categoryString.isNotEmpty() && topicString.isNotEmpty())
    if (useDotColorFilter) {
        dot.setColorFilter(color)
    }
    dot.invalidate()
    categoryText.setVisibility(categoryString.isNotEmpty())
    topicText.setVisibility(topicString.isNotEmpty())
    categoryText.movementMethod = LinkMovementMethod.getInstance()
    topicText.movementMethod = LinkMovementMethod.getInstance()
}

/**
 * Applies the same scale to both texts so the category and topic stay the same size.
 */
fun GroupCategoryTopicBinding.bindTextSize(
    textSize: TextSize
) {
    categoryText.setCommonTextScale(textSize)
    topicText.setCommonTextScale(textSize)
}
