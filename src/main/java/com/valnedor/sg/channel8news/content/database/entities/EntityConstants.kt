/*
 * Top-level category name constants, where the exact spelling, case and hyphens are part of each
 * value.
 */
package com.valnedor.sg.channel8news.content.database.entities

const val ENTITY_CATEGORY_MY_FEED = "My Feed"
const val ENTITY_CATEGORY_SO_YOUNG = "so-young"
const val ENTITY_CATEGORY_ENTERTAINMENT = "Entertainment"
const val ENTITY_CATEGORY_NEWS = "News"
