/*
 * Mixable keyed by the topic uuid, exposing the topic's Tag fields for a cover-and-description
 * row.
 */
package com.valnedor.sg.channel8news.domain.model

data class TopicCoverAndDescriptionMixable(val topic: Topic) :
    Mixable(topic.uuid), Tag by topic {
    /**
     * Copied once from the topic at construction time rather than read through delegation.
     */
    override val name: String = topic.name
}
