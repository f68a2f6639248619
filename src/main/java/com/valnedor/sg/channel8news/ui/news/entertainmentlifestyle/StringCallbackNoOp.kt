package com.valnedor.sg.channel8news.ui.news.entertainmentlifestyle

/**
 * Takes any string and ignores it, for callers that need a (String) -> Unit.
 */
private object StringCallbackNoOp : (String) -> Unit {
    override fun invoke(notUsed: String) {
    }
}
