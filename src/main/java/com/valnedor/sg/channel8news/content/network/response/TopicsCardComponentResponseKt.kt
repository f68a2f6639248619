/*
 * Declares the topics_card bundle name as a file-level compile-time constant.
 */
package com.valnedor.sg.channel8news.content.network.response

const val BUNDLE_TOPICS_CARD = "topics_card"
