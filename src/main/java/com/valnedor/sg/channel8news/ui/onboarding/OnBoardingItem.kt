/*
 * Holds the drawable and the two string resource IDs for one onboarding page.
 */
package com.valnedor.sg.channel8news.ui.onboarding

data class OnBoardingItem(
    val imageResId: Int,
    val mainTextResId: Int,
    val subTextResId: Int
)
