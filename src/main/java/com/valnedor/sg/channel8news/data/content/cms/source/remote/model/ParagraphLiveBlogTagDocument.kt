/*
 * Maps paragraph--live_blog_tag resources to a ParagraphDocument holding only the uuid as id;
 * other attributes are ignored.
 */
package com.valnedor.sg.channel8news.data.content.cms.source.remote.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.github.jasminb.jsonapi.annotations.Type

@JsonIgnoreProperties(ignoreUnknown = true)
@Type("paragraph--live_blog_tag")
class ParagraphLiveBlogTagDocument(val uuid: String?) : ParagraphDocument(uuid)
