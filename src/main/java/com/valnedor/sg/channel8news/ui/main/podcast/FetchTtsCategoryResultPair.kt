/*
 * Pairs a Unit signal with an optional font variant, passing null through.
 */
package com.valnedor.sg.channel8news.ui.main.podcast

import com.valnedor.sg.channel8news.ui.fontsize.FontVariant

fun fetchTtsCategoryResultPair(
    u: Unit,
    v: FontVariant?
): Pair<Unit, FontVariant?> = u to v
