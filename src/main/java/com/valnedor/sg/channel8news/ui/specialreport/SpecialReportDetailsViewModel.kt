package com.valnedor.sg.channel8news.ui.specialreport

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.valnedor.sg.channel8news.domain.model.Mixable
import com.valnedor.sg.channel8news.domain.model.SpecialReport

/**
 * A special report's screen state, written from its handlers: the report shown, the content of
 * its sections and the page it was opened from.
 */
class SpecialReportDetailsViewModel : ViewModel() {
    val specialReportLiveData = MutableLiveData<SpecialReport>()
    val sectionContentLiveData = MutableLiveData<List<Mixable>>()
    val previousPageName = MutableLiveData<String>()
}
