/*
 * Returns true only for SIMPLIFIED.
 */
@file:JvmName("FontVariantKt")

package com.valnedor.sg.channel8news.ui.fontsize

fun FontVariant.isSimplified(): Boolean {
    return this == FontVariant.SIMPLIFIED
}
