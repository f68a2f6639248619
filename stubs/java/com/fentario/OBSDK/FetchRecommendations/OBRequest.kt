// Stand-in for the Outbrain recommendations SDK (com.fentario.OBSDK, not served): a widget's request.
package com.fentario.OBSDK.FetchRecommendations

/** A request for the recommendations of one widget shown beside the article at [url]. */
open class OBRequest(@JvmField var url: String? = null, @JvmField var widgetId: String? = null) {
    fun setUrl(url: String?) { this.url = url }
    fun setWidgetId(widgetId: String?) { this.widgetId = widgetId }
    @JvmField var widgetIndex: Int = 0
    @JvmField var externalId: String? = null
    @JvmField var obPubImp: String? = null
}
