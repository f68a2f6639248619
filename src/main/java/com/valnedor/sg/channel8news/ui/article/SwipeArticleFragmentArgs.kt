/*
 * Holds the navigation argument that says whether the fast summary is hidden for the first
 * article. The value is written to and read from a Bundle or a SavedStateHandle under one shared
 * key. Both readers fall back to false when the key is missing.
 */
package com.valnedor.sg.channel8news.ui.article

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class SwipeArticleFragmentArgs(
    val hideFastSummaryForInitialArticle: Boolean = false
) : NavArgs {
    /**
     * Writes the value under the same key that fromBundle looks for.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("hideFastSummaryForInitialArticle", this.hideFastSummaryForInitialArticle)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["hideFastSummaryForInitialArticle"] = (this.hideFastSummaryForInitialArticle)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SwipeArticleFragmentArgs {
            bundle.classLoader = (SwipeArticleFragmentArgs::class.java.classLoader)
            val __hideFastSummaryForInitialArticle: Boolean
            // A missing key gives the default of false, which matches the constructor default.
            if (bundle.containsKey("hideFastSummaryForInitialArticle")) {
                __hideFastSummaryForInitialArticle =
                    bundle.getBoolean("hideFastSummaryForInitialArticle")
            } else {
                __hideFastSummaryForInitialArticle = false
            }
            return SwipeArticleFragmentArgs(__hideFastSummaryForInitialArticle)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SwipeArticleFragmentArgs {
            val __hideFastSummaryForInitialArticle: Boolean?
            if (savedStateHandle.contains("hideFastSummaryForInitialArticle")) {
                __hideFastSummaryForInitialArticle =
                    savedStateHandle.get<Boolean?>("hideFastSummaryForInitialArticle")
                // A key that is present but holds null is rejected, while a missing key defaults
                // to false as it does in fromBundle.
                if (__hideFastSummaryForInitialArticle == null) {
                    throw IllegalArgumentException("Argument \"hideFastSummaryForInitialArticle\" of type boolean does not support null values")
                }
            } else {
                __hideFastSummaryForInitialArticle = false
            }
            return SwipeArticleFragmentArgs(__hideFastSummaryForInitialArticle)
        }
    }
}
