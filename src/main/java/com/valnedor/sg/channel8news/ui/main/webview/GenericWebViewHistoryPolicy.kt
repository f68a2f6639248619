/*
 * Computes how far back-navigation should jump, skipping a run of Facebook pages to the nearest
 * earlier non-Facebook entry.
 */
package com.valnedor.sg.channel8news.ui.main.webview

internal object GenericWebViewHistoryPolicy {
    fun backSteps(
        urls: List<String>,
        currentIndex: Int,
    ): Int {
        if (currentIndex !in urls.indices || currentIndex == 0) return 0
        if (!GenericWebViewUrlPolicy.isFacebookWebUrl(urls[currentIndex])) {
            return -1
        }

        // For example, [news, fb, fb] at index 2 gives -2, and an all-Facebook history gives -1.
        for (index in currentIndex - 1 downTo 0) {
            if (!GenericWebViewUrlPolicy.isFacebookWebUrl(urls[index])) {
                return index - currentIndex
            }
        }

        return -1
    }
}
