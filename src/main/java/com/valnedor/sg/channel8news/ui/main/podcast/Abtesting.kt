/*
 * Pairs an A/B testing id with its name; Context embeds one.
 */
package com.valnedor.sg.channel8news.ui.main.podcast

data class Abtesting(
    val id: String,
    val name: String
)
