/*
 * Groups the string tags for kinds of API data (landing page, content, term) and an EMPTY tag.
 */
package com.valnedor.sg.channel8news.content.model.enumclass

annotation class ApiDataType {
    companion object{
        const val LANDING_PAGE="landing_page"
        const val CONTENT="content"
        const val TERM="term"
        const val EMPTY=""
    }
}
