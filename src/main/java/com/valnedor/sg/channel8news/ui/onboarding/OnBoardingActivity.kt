/*
 * Runs a three-page onboarding pager with a row of bar indicators and a set of buttons that lead
 * out of it. Swiping the pager and pressing the next button both change the page, and
 * onPageSelected then updates currentPage and redraws the bars. It also switches which buttons are
 * visible: the next button on pages 0 and 1, and the two personalize buttons on page 2. Each of
 * the three exit buttons records in OnboardingPrefs that onboarding was shown before the activity
 * finishes.
 */
package com.valnedor.sg.channel8news.ui.onboarding

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.valnedor.sg.channel8news.BaseActivity
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.navigation.OnboardingPrefs
import com.valnedor.sg.channel8news.ui.personalize.PersonalizeActivity

class OnBoardingActivity : BaseActivity(), ViewPager.OnPageChangeListener {

    /**
     * Index of the page on screen, expected in 0..2. Both the next button and onPageSelected set
     * it.
     */
    private var currentPage = 0
    /**
     * Views are looked up lazily, so none may be touched before setContentView runs in onCreate.
     */
    private val onBoardingViewPager by lazy { findViewById<ViewPager>(R.id.onBoardingViewPager) }
    private val indicatorsLayout by lazy { findViewById<LinearLayout>(R.id.indicatorsLayout) }
    private val nextPageButton by lazy { findViewById<View>(R.id.nextPageButton) }
    private val personalizeNowButton by lazy { findViewById<View>(R.id.personalizeNowButton) }
    private val personalizeLaterButton by lazy { findViewById<View>(R.id.personalizeLaterButton) }
    private val closeButton by lazy { findViewById<View>(R.id.closeButton) }

    /**
     * Builds the starting row of three bars with the first one active, matching page 0. It appends
     * without clearing the row, so it is called only once.
     */
    private fun addIndicatorDots() {
        var i = 0
        while (i < 3) {
            if (i == 0) addActiveDot()
            else addInactiveDot()
            i++
        }
    }

    private fun addActiveDot(): View {
        val view = View(this)
        // Each bar is 23 by 3 dp, converted to pixels. The margins are raw pixels, not dp.
        val layoutParams = LinearLayout.LayoutParams(dpToPx(23), dpToPx(3))
        view.setBackgroundColor(ContextCompat.getColor(this, R.color.colorAccent))
        layoutParams.setMargins(2, 2, 2, 2)
        indicatorsLayout.addView(view, layoutParams)
        return view
    }

    private fun addInactiveDot(): View {
        val view = View(this)
        val layoutParams = LinearLayout.LayoutParams(dpToPx(23), dpToPx(3))
        layoutParams.setMargins(2, 2, 2, 2)
        view.setBackgroundColor(ContextCompat.getColor(this, R.color.paleGrey))
        indicatorsLayout.addView(view, layoutParams)
        return view
    }

    private fun updateIndicators(position: Int) {
        // Rebuilds the whole row rather than recoloring it. For position 1 the bars come out
        // inactive, active, inactive.
        indicatorsLayout.removeAllViews()
        for (i in 0 until 3) {
            if (i == position) addActiveDot()
            else addInactiveDot()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.onboarding_activity)
        val onBoardingAdapter = OnBoardingAdapter(this)
        // The row is built here because the initial page is not reported through onPageSelected.
        addIndicatorDots()

        onBoardingViewPager.apply {
            adapter = onBoardingAdapter
        }

        onBoardingViewPager.addOnPageChangeListener(this)

        nextPageButton.setOnClickListener {
            // Setting currentItem below also fires onPageSelected, which sets currentPage and the
            // button visibility again to the same values.
            currentPage++
            if (currentPage <= 2) onBoardingViewPager.currentItem = currentPage
            if (currentPage == 2) {
                nextPageButton.visibility = View.INVISIBLE
                personalizeNowButton.visibility = View.VISIBLE
                personalizeLaterButton.visibility = View.VISIBLE
            } else {
                nextPageButton.visibility = View.VISIBLE
                personalizeNowButton.visibility = View.INVISIBLE
                personalizeLaterButton.visibility = View.INVISIBLE
            }
        }

        personalizeNowButton.setOnClickListener {
            OnboardingPrefs.setOnboardingShown(this,true)
            startActivity(Intent(this@OnBoardingActivity, PersonalizeActivity::class.java))
            // Finishing removes onboarding from the back stack, so going back from personalization
            // does not return here.
            finish()
        }

        personalizeLaterButton.setOnClickListener {
            OnboardingPrefs.setOnboardingShown(this,true)
            finish()
        }

        closeButton.setOnClickListener {
            OnboardingPrefs.setOnboardingShown(this,true)
            finish()
        }
    }

    /**
     * Required by the listener interface. Only page selection is used.
     */
    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {
        currentPage = position
        updateIndicators(position)

        if (currentPage == 2) {
            nextPageButton.visibility = View.INVISIBLE
            personalizeNowButton.visibility = View.VISIBLE
            personalizeLaterButton.visibility = View.VISIBLE
        } else {
            nextPageButton.visibility = View.VISIBLE
            personalizeNowButton.visibility = View.INVISIBLE
            personalizeLaterButton.visibility = View.INVISIBLE
        }
    }


    /**
     * Rounds dp times density to the nearest pixel. For example, 3 dp at density 2.625 is 7.875,
     * which gives 8.
     */
    private fun dpToPx(dp: Int): Int {
        val density = resources!!.displayMetrics.density
        return Math.round(dp * density)
    }
}
