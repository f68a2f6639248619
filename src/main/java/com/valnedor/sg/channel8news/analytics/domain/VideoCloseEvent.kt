/*
 * Records a video close event as a data class, so equality and copy cover every field listed.
 */
package com.valnedor.sg.channel8news.analytics.domain

/**
 * cpMap defaults to a new empty HashMap for each instance, and sessionId defaults to null.
 */
data class VideoCloseEvent(
  override val mediaId: Int,
  override val title: String,
  override val videoUrl: String?,
  override val publishedDate: Long?,
  override val duration: Int,
  override val type: VideoType,
  override val userData: UserData?,
  override val analyticsToolsData: AnalyticsToolsData,
  override val embededCode: String?,
  override val masterReferenceId: String?,
  override val currentPosition: Int,
  override val liveOffset: Int,
  override val cpMap: MutableMap<String, String> = HashMap(),
  override val currentPlayHead: Int,
  override val sessionId: Long? = null
) : VideoEvent
