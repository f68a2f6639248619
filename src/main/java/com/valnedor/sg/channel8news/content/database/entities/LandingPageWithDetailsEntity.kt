/*
 * Pairs a nullable landing page with its components, defaulting to an empty list.
 */
package com.valnedor.sg.channel8news.content.database.entities

data class LandingPageWithDetailsEntity(
    val landingPageEntity: LandingPageEntity?,
    val components: List<ComponentWithDetailsEntity>? = emptyList()
)
