/*
 * Wraps one channel id string so channels compare by that value.
 */
package com.valnedor.sg.channel8news.content.model

data class ChannelId(val id: String)
