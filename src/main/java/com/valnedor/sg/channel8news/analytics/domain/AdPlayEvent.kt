/*
 * Ad media event raised on ad play, carrying only the common AdMediaEvent fields and nothing else.
 */
package com.valnedor.sg.channel8news.analytics.domain

class AdPlayEvent(override val mediaId: String?,
                  override val name: String,
                  override val position: Long,
                  override val length: Double,
                  override val id: String?,
                  override val title: String?) : AdMediaEvent
