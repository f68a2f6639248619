/*
 * Contract for node resources: each implementer exposes a nullable string id.
 */
package com.valnedor.sg.channel8news.data.content.cms.source.remote.model

interface NodeDocument {
    val id: String?
}
