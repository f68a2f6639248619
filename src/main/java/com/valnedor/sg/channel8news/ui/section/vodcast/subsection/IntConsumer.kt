/*
 * Provides a stateless Int callback that ignores its argument, shared through Instance.
 */
package com.valnedor.sg.channel8news.ui.section.vodcast.subsection

/** No-op default callback. */
internal class IntConsumer : (Int) -> Unit {
    override fun invoke(value: Int) {

    }

    companion object {
        val Instance = IntConsumer()

    }
}
