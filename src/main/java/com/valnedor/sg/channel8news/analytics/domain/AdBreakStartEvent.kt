/*
 * Ad media event for the start of an ad break; unlike the completion event, it also carries a
 * startTime as a Double.
 */
package com.valnedor.sg.channel8news.analytics.domain

class AdBreakStartEvent(override val mediaId: String?,
                        override val name: String,
                        override val position: Long,
                        override val length: Double,
                        override val id: String?,
                        override val title: String?,
                        val startTime: Double) : AdMediaEvent
