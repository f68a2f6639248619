/*
 * Declares the fields that both video play and end events provide, so code can handle either
 * through one type.
 */
package com.valnedor.sg.channel8news.analytics.domain

interface VideoEvent {
  val mediaId: Int
  val title: String
  val videoUrl: String?
  val publishedDate: Long?
  val duration: Int
  val type: VideoType
  val userData: UserData?
  val analyticsToolsData: AnalyticsToolsData
  val embededCode: String?
  val currentPosition: Int
  val masterReferenceId: String?
  val liveOffset: Int
  val cpMap: Map<String, String>
  val currentPlayHead: Int
  /**
   * Implementers that do not override this report null.
   */
  val sessionId: Long?
    get() = null
}
