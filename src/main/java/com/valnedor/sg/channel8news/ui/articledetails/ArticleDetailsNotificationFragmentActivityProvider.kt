/*
 * Wraps a fragment as a no-argument function that returns its host activity, which is null while
 * the fragment is not attached.
 */
package com.valnedor.sg.channel8news.ui.articledetails

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class ArticleDetailsNotificationFragmentActivityProvider(
        private val fragment: Fragment
) : Function0<FragmentActivity?> {
    override fun invoke(): FragmentActivity? = fragment.activity
}
