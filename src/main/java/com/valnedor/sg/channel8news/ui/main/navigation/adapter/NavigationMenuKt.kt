/*
 * Integer category codes matched against NavigationMenu.type, plus two id constants.
 */
@file:JvmName("NavigationMenuKt")

package com.valnedor.sg.channel8news.ui.main.navigation.adapter

const val CATEGORY_NEWS = 1
const val CATEGORY_ENT = 2
const val CATEGORY_ADD = 3
const val CATEGORY_FEED = 4
const val CATEGORY_SO_YOUNG = 5

const val ID_ZODIAC = 1
const val ID_HOROSCOPE = 2
