/*
 * Always returns the fragment it was given, acting as a fixed owner producer.
 */
package com.valnedor.sg.channel8news.ui.article

import androidx.fragment.app.Fragment

class ArticleFragmentFragmentProducer(
    private val fragment: Fragment
) : Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment
    }

}
