/*
 * Wraps Compose content so it reads the app's colors through LocalAppColors. It picks the dark
 * colors when the context reports dark theme, unless the caller passes darkTheme.
 */
@file:JvmName("ThemeKt")

package com.valnedor.sg.channel8news.ui.main.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalContext
import com.valnedor.sg.channel8news.utils.isDarkThemeEnabled

@Composable
fun AppTheme(
  darkTheme: Boolean = LocalContext.current.isDarkThemeEnabled(),
  content: @Composable () -> Unit,
) {
  val colors = if (darkTheme) darkColors else lightColors
  CompositionLocalProvider(
    LocalAppColors provides colors,
    content = { content() }
  )
}
