/*
 * Holds a composable lambda, created once as an object property, that draws the explainer content
 * over a full-screen translucent black box.
 */
package com.valnedor.sg.channel8news.ui.fast.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import com.valnedor.sg.channel8news.ui.fontsize.TextSize

//region singleton lambdas
internal object ComposableSingletons {
  internal object FastExplainerModalKt {
    // Explainer content centred on a dimmed full-screen backdrop
    val lambda: @Composable () -> Unit = {
      Box(
        modifier = Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.26f)),
        contentAlignment = Alignment.Center
      ) {
        // Fixed arguments: medium text size, false, and an empty callback that does nothing when
        // invoked.
        FastExplainerContent(TextSize.MEDIUM, false, {})
      }
    }
  }
}
//endregion
