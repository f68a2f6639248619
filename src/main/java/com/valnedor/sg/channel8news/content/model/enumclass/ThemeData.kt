/*
 * Immutable holder for three Int values: selected and unselected tab icon colours and the tab bar
 * colour.
 */
package com.valnedor.sg.channel8news.content.model.enumclass

data class ThemeData(
    val tabSelectedIconColor: Int,
    val tabUnselectedIconColor: Int,
    val tabBarColor: Int,
)
