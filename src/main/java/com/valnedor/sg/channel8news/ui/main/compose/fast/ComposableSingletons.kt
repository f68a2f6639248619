/*
 * Holds one composable lambda for the close button's content, so the fullscreen screen hands the
 * same instance to IconButton on every recomposition instead of building a new one.
 */
package com.valnedor.sg.channel8news.ui.main.compose.fast

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.valnedor.sg.channel8news.R

internal object ComposableSingletons {
    // Content of the close button shown over the fullscreen player
    val closeIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_tts_close),
            contentDescription = stringResource(R.string.ic_close_text),
            tint = Color.White
        )
    }
}
