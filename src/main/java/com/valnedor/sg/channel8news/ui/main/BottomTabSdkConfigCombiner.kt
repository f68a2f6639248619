/*
 * Pairs two booleans in argument order, leaving both values unchanged.
 */
package com.valnedor.sg.channel8news.ui.main

class BottomTabSdkConfigCombiner {
    fun combine(first: Boolean, second: Boolean): Pair<Boolean, Boolean> = Pair(first, second)
}
