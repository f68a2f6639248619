/*
 * Keeps the retry button's composable content in a stored val, so one lambda instance is reused
 * across calls.
 */
package com.valnedor.sg.channel8news.ui.main.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.valnedor.sg.channel8news.R

internal object ComposableSingletons {
    object FastFragmentKt {
        /**
         * The RowScope receiver lets this lambda be passed where a RowScope content slot is
         * expected; it shows the retry_button string.
         */
        internal val retryButtonContent: @Composable RowScope.() -> Unit = {
            Text(stringResource(R.string.retry_button))
        }
    }
}
