package com.valnedor.sg.channel8news.ui.section.vodcast.subsection

/**
 * A lambda that takes a string and does nothing.
 */
val EmptyClickHandlerA = { _: String -> Unit }
