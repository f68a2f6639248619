/*
 * Top-level string labels for two entity types, Horoscope and Zodiac.
 */
package com.valnedor.sg.channel8news.content.database.entities

const val ENTITY_TYPE_HOROSCOPE = "Horoscope"
const val ENTITY_TYPE_ZODIAC = "Zodiac"
