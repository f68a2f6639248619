/*
 * Pairs a video entity with its hero media entity, which may be null.
 */
package com.valnedor.sg.channel8news.content.database.entities

data class VideoWithDetailsEntity(
    val videoEntity: VideoEntity,
    val heroMediaEntity: HeroMediaEntity?,
)
