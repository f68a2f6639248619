/*
 * Supplies an onboarding ViewPager with fixed pages, each made of one image and two string
 * resources. For each position the pager calls instantiateItem, which builds the page view,
 * attaches it and returns that same view as the page's key. That is why isViewFromObject is an
 * identity check and destroyItem can cast the key back to a View. The page count is the size of
 * the pages list, so adding an entry adds a page.
 */
package com.valnedor.sg.channel8news.ui.onboarding

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.databinding.OnBoardingBinding

/** OnBoardingActivity's three pages: the first welcome pages' image, title and description. */
class OnBoardingAdapter(private val context: Context) : PagerAdapter() {
    /**
     * Order here is page order; position 0 is the first entry.
     */
    private val pages = listOf(
        OnBoardingItem(R.drawable.onboarding_welcome_1, R.string.onboarding_welcome_1_title, R.string.onboarding_welcome_1_description),
        OnBoardingItem(R.drawable.onboarding_welcome_2, R.string.onboarding_welcome_2_title, R.string.onboarding_welcome_2_description),
        OnBoardingItem(R.drawable.onboarding_welcome_3, R.string.onboarding_welcome_3_title, R.string.onboarding_welcome_3_description),
    )

    override fun getCount(): Int = pages.size

    /**
     * Correct only because instantiateItem returns the root view itself as the key object.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // Inflated with attachToRoot false, so the view is attached explicitly with addView below.
        val binding = OnBoardingBinding.bind(LayoutInflater.from(context).inflate(R.layout.on_boarding, container, false))
        binding.image.setImageResource(pages[position].imageResId)
        binding.mainText.setText(pages[position].mainTextResId)
        binding.subText.setText(pages[position].subTextResId)
        // PagerAdapter expects instantiateItem to add the page to the container; without this line
        // the page would stay blank.
        container.addView(binding.root)
        return binding.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) = container.removeView(`object` as View)
}
