/*
 * Carries the search listing screen's single argument, the query text, between a Bundle or
 * SavedStateHandle and a typed value. The to-methods write it under the key "searchQuery", and the
 * from-methods read that same key, so both sides must keep the key identical. When reading, an
 * absent key falls back to the empty default, but a key that is present with a null value throws.
 */
package com.valnedor.sg.channel8news.ui.search

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class SearchListingFragmentArgs(
    val searchQuery: String = ""
) : NavArgs {
    @Suppress("CanBeVal", "DEPRECATION")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("searchQuery", this.searchQuery)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("searchQuery", this.searchQuery)
        return result
    }

    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): SearchListingFragmentArgs {
            // The class loader is set before reading so that any values the bundle unparcels
            // resolve against this class's loader.
            bundle.setClassLoader(SearchListingFragmentArgs::class.java.classLoader)
            val __searchQuery : String?
            if (bundle.containsKey("searchQuery")) {
                __searchQuery = bundle.getString("searchQuery")
                // An explicit null is rejected rather than defaulted, so a missing key and a key
                // holding null lead to different outcomes.
                if (__searchQuery == null) {
                    throw IllegalArgumentException("Argument \"searchQuery\" is marked as non-null but was passed a null value.")
                }
            } else {
                // This matches the constructor default; for example, an empty Bundle yields args
                // whose searchQuery is "".
                __searchQuery = ""
            }
            return SearchListingFragmentArgs(__searchQuery)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SearchListingFragmentArgs {
            // This follows the same rules as fromBundle, except that a SavedStateHandle needs no
            // class loader step.
            val __searchQuery : String?
            if (savedStateHandle.contains("searchQuery")) {
                __searchQuery = savedStateHandle["searchQuery"]
                if (__searchQuery == null) {
                    throw IllegalArgumentException("Argument \"searchQuery\" is marked as non-null but was passed a null value")
                }
            } else {
                __searchQuery = ""
            }
            return SearchListingFragmentArgs(__searchQuery)
        }
    }
}
