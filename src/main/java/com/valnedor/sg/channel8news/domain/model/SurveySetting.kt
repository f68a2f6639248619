/*
 * Setting that exposes one URL string, implemented here by the user survey singleton.
 */
package com.valnedor.sg.channel8news.domain.model

interface SurveySetting : Setting {
    val url: String
}
