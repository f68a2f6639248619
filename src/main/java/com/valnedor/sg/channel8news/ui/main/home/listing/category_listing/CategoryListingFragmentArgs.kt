package com.valnedor.sg.channel8news.ui.main.home.listing.category_listing

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * The property is named KEYSCREENMODE, but every read and write uses the key "KEY_SCREEN_MODE", so
 * all four methods must keep that string identical.
 */
data class CategoryListingFragmentArgs(
    val KEYSCREENMODE: String,
) : NavArgs {
    /**
     * @return
     * A bundle object with the same key and value
     */
    fun toBundle(): Bundle {
        return Bundle().apply {
            putString("KEY_SCREEN_MODE", KEYSCREENMODE)
        }
    }

    /**
     * @return
     * A saved state handle with the same key and value
     */
    fun toSavedStateHandle(): SavedStateHandle {
        return SavedStateHandle().apply {
            set("KEY_SCREEN_MODE", KEYSCREENMODE)
        }
    }

    companion object {
        /**
         * Generate the arguments from bundle
         * @param bundle created from [CategoryListingFragmentArgs] destination
         * @return [CategoryListingFragmentArgs]
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): CategoryListingFragmentArgs {
            bundle.apply {
                // The class loader is set before any read, so bundled values can be unparcelled
                // with this app's classes.
                setClassLoader(CategoryListingFragmentArgs::class.java.classLoader)
                // A missing key and a present key with a null value are separate failures. Both
                // throw IllegalArgumentException rather than yield a default.
                if (!this.containsKey("KEY_SCREEN_MODE")) {
                    throw IllegalArgumentException("Required argument \"KEY_SCREEN_MODE\" is missing and does not have an android:defaultValue")
                }

                return CategoryListingFragmentArgs(
                    getString("KEY_SCREEN_MODE")
                        ?: throw IllegalArgumentException("Argument \"KEY_SCREEN_MODE\" is marked as non-null but was passed a null value.")
                )
            }
        }

        /**
         * Generate the arguments from saved state handle
         * @param savedStateHandle the handle created from previous saved state
         * @return [CategoryListingFragmentArgs]
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CategoryListingFragmentArgs {
            savedStateHandle.apply {
                // Same two checks as fromBundle, so both restore paths reject the same inputs.
                if (!contains("KEY_SCREEN_MODE")) {
                    throw IllegalArgumentException("Required argument \"KEY_SCREEN_MODE\" is missing and does not have an android:defaultValue")
                }

                return CategoryListingFragmentArgs(
                    get<String>("KEY_SCREEN_MODE")
                        ?: throw IllegalArgumentException("Argument \"KEY_SCREEN_MODE\" is marked as non-null but was passed a null value")
                )
            }
        }
    }
}
