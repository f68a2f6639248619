package com.valnedor.sg.channel8news.ui.main.compose

import androidx.activity.OnBackPressedCallback

/**
 * Routes Fast fragment back presses through [FastFragment.navBack].
 */
class NavBackPressedCallback(
    private val fragment: FastFragment,
) : OnBackPressedCallback(false) {

    /**
     * Active only while FastFragment is resumed; it enables this callback in onResume.
     */
    override fun handleOnBackPressed() {
        fragment.navBack()
    }
}
