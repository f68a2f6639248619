/*
 * Implementers load one page and must call completion to report success.
 */
package com.valnedor.sg.channel8news.content.datasource.videoTopic

interface VideoDataFetchDelegate {
    fun requestPageData(category: String, videoCategory: String, page: Int, completion: (success: Boolean) -> Unit)
}
