/*
 * Describes an ad by uuid and an ad unit id that may be null.
 */
package com.valnedor.sg.channel8news.domain.model

interface Advertisement {
    val uuid: String
    val adUnitId: String?
}
