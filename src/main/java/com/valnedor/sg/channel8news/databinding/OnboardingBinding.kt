package com.valnedor.sg.channel8news.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2

/** The views of onboarding that OnBoardingFragment looks up itself: Next, Skip and the pages. */
class OnboardingBinding(
    val nextButton: ImageView,
    val skipButton: TextView,
    val viewPager: ViewPager2,
) : ViewBinding {
    /** The layout's ConstraintLayout, which holds the three views. */
    override fun getRoot(): View = viewPager.parent as View
}
