/*
 * Shows the personalization screen by inflating personalize_activity and adds no behavior of its
 * own beyond that.
 */
package com.valnedor.sg.channel8news.ui.personalize

import android.os.Bundle
import com.valnedor.sg.channel8news.BaseActivity
import com.valnedor.sg.channel8news.R

class PersonalizeActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.personalize_activity)
    }
}
