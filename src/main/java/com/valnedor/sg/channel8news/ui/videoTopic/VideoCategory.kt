/*
 * Pairs a mutable category key with two integer name fields, all defaulted.
 */
package com.valnedor.sg.channel8news.ui.videoTopic

data class VideoCategory(
  val chineseName: Int = 0,
  val englishName: Int = 0,
  var category: String = "",
)
