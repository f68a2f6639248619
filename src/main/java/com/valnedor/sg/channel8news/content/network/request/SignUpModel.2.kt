package com.valnedor.sg.channel8news.content.network.request

/**
 * Gender codes are sent as integers, with 2 meaning none.
 */
const val GENDER_MALE = 0
const val GENDER_FEMALE = 1
const val GENDER_NONE = 2
const val SUBSCRIBE_PARTNERS = "Valnedor_Partners"
/**
 * Subscription values are comma-separated names without spaces.
 */
const val SUBSCRIBE_8WORLD = "8WorldNews,8WorldLifestyle"
const val SUBSCRIBE_8WORLD_PARTNERS = "8WorldNews,8WorldLifestyle,Valnedor_Partner"
