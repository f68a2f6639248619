/*
 * Keeps only uiMode's night bits, dropping type bits such as UI_MODE_TYPE_NORMAL.
 */
package com.valnedor.sg.channel8news.ui

import android.content.res.Configuration

internal fun Configuration.getResolvedNightMode(): Int = uiMode and Configuration.UI_MODE_NIGHT_MASK
