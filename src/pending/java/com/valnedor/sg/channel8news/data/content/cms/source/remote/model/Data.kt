package com.valnedor.sg.channel8news.data.content.cms.source.remote.model

import com.google.gson.v.a
import com.google.gson.v.c

class Data {

    /**
     * Stays null unless the payload supplies this key.
     */
    @a
    @c("ovp-platform")
    var ovpPlatform: String? = null
}
