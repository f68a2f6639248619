/*
 * Immutable static-content record holding its two ids and an HTML string.
 */
package com.valnedor.sg.channel8news.domain.model

class BasicStaticContent(override val nid: Int,
                         override val uuid: String,
                         override val html: String) : StaticContent
