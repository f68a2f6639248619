/*
 * Function-typed String handler; any value passed to invoke is discarded.
 */
package com.valnedor.sg.channel8news.ui.tag

class TagStringHandlerOne : Function1<String, Unit> {
    override fun invoke(value: String) {
        // Intentionally empty.
    }
}
