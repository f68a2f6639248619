/*
 * Groups optional subscription lists; hasAnyData is true when at least one list is non-null and
 * non-empty.
 */
package com.valnedor.sg.channel8news.ui.main.navigation.model

data class SubscriptionData(
   val topics: List<String>? = null,
   val categories: List<String>? = null,
   val caPrograms: List<String>? = null,
   val correspondents: List<String>? = null
) {

    fun hasAnyData(): Boolean =
        listOf(topics, categories, caPrograms, correspondents).any { it?.isNotEmpty() == true }
}
