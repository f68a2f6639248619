/*
 * A String callback with an empty body; its single shared Instance holds no state.
 */
package com.valnedor.sg.channel8news.ui.section.vodcast.subsection

/** No-op default callback. */
internal class StringConsumerC : (String) -> Unit {
    override fun invoke(text: String) {
    }

    companion object {
        val Instance = StringConsumerC()
    }

}
