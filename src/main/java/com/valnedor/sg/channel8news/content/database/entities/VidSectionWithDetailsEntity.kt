/*
 * Pairs one video section with its detailed videos, empty by default.
 */
package com.valnedor.sg.channel8news.content.database.entities

data class VidSectionWithDetailsEntity(

    val vidSectionEntity: VidSectionEntity,

    val videos: List<VideoWithDetailsEntity> = listOf()
)
