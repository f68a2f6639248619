/*
 * Base for every author-list row: it carries background, spacing and screen mode, and bind applies
 * those shared styles before the subclass's displayIn fills in its own content.
 */
package com.valnedor.sg.channel8news.ui.author.adapter

import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.model.FontVariable
import com.valnedor.sg.channel8news.content.model.enumclass.ScreenMode

sealed class AuthorItem(
    open val backgroundColor: Int = R.color.transparent,
    open val bottomSpacing: Int? = null,
    open val horizontalSpacing: Int? = null,
    @ScreenMode open val screenMode: String = "light",
) : FontVariable<AuthorItem> {
    abstract val type: Int

    fun bind(viewHolder: AuthorVH) {
        viewHolder.displayAuthorItem(this)
        displayIn(viewHolder)
    }

    abstract fun displayIn(viewHolder: AuthorVH)

    abstract fun sameAs(item: AuthorItem): Boolean
}
