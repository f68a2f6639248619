/*
 * Closed set of two moderation states, so a when over it needs both branches.
 */
package com.valnedor.sg.channel8news.domain.model

enum class ModerationState {
    PUBLISHED, EXPIRED
}
