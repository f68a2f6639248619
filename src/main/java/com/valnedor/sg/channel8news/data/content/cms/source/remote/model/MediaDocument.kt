/*
 * Open base class holding the JSON:API resource id, which media document subclasses can extend.
 */
package com.valnedor.sg.channel8news.data.content.cms.source.remote.model

import com.github.jasminb.jsonapi.annotations.Id
import com.github.jasminb.jsonapi.annotations.Type

@Type("")
open class MediaDocument (
    @Id val id: String?
)
