package com.fentario.OBSDK.FetchRecommendations

/** A request for the recommendations of one widget shown beside the article at [url]. */
open class OBRequest(@JvmField var url: String?, @JvmField var widgetId: String?) {
    @JvmField var widgetIndex: Int = 0
    @JvmField var externalId: String? = null
    @JvmField var obPubImp: String? = null
}
