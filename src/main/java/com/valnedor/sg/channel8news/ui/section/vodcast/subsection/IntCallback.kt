package com.valnedor.sg.channel8news.ui.section.vodcast.subsection

/**
 * A lambda that takes an int and does nothing.
 */
val EmptyClickHandler = { _: Int -> Unit }
