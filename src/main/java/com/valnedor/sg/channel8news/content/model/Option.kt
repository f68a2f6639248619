package com.valnedor.sg.channel8news.content.model

/** The option chosen in a two-option profile row: 0 for the first, 1 for the second. */
data class Option(val value: Int)
