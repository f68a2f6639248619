/*
 * Adapts a StaticContent into a Mixable keyed by its uuid, delegating every field to the wrapped
 * value.
 */
package com.valnedor.sg.channel8news.domain.model

data class StaticContentMixable(val staticContent: StaticContent) :
    Mixable(staticContent.uuid), StaticContent by staticContent
