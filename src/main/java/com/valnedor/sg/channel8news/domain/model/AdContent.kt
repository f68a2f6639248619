/*
 * Marks Content that stands for an ad, identified by its ad unit id.
 */
package com.valnedor.sg.channel8news.domain.model

interface AdContent : Content {
    val adUnitId: String
}
