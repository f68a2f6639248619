/*
 * Accepts a single Int as a function callback and ignores it.
 */
package com.valnedor.sg.channel8news.ui.tag

class TagIntHandler : Function1<Int, Unit> {
    override fun invoke(value: Int) {
        // Intentionally empty.
    }
}
