/*
 * Lists the two languages a summary can be shown in.
 */
package com.valnedor.sg.channel8news.ui.article

enum class SummaryLanguage {
    CHINESE,
    ENGLISH
}
