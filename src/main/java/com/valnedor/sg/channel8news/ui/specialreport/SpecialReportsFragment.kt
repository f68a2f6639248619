/*
 * Click listener that posts a new Event to the given LiveData on every click.
 */
package com.valnedor.sg.channel8news.ui.specialreport

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.valnedor.sg.channel8news.content.model.wrapper.Event

class SpecialReportsFragment {
    class ReportClickListener(private val trigger: MutableLiveData<Event<Unit>>) : View.OnClickListener {
        override fun onClick(v: View) {
            trigger.postValue(Event(Unit))
        }
    }
}
