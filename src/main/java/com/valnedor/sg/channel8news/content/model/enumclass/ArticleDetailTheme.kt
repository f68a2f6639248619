/*
 * Holds capitalised theme names, unlike the lowercase values in ScreenMode, so the two sets never
 * compare equal.
 */
package com.valnedor.sg.channel8news.content.model.enumclass

/**
Article detail theme constants
 */
annotation class ArticleDetailTheme{
    companion object{
        const val ARTICLE_DATA_THEME_DARK="Dark"
        const val ARTICLE_DATA_THEME_LIGHT="Light"
    }
}
