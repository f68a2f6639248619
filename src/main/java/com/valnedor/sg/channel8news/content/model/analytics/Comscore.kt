/*
 * Holds two mutable strings in a data class compared by value.
 */
package com.valnedor.sg.channel8news.content.model.analytics

data class Comscore(
    var c1: String,
    var c2: String
)
