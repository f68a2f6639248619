package com.valnedor.sg.channel8news.ui.astrology.adapter

/**
 * Astrology content type
 * 1: zodiac
 * 2: horoscope
 */
const val TYPE_ZODIAC = 1
/**
 * Compared with AstrologyDetails.type; only this type shows the date line.
 */
const val TYPE_HOROSCOPE = 2

const val WEEKLY = "weekly"
const val MONTHLY = "monthly"
