package com.valnedor.sg.channel8news.core.usecase.program

import com.valnedor.sg.channel8news.data.content.cms.source.remote.CmsProgram
import com.valnedor.sg.channel8news.data.content.cms.source.remote.CmsSource
import com.valnedor.sg.channel8news.domain.model.ProgramMixable

/** The programmes, newest first: all of them, or (for the schedule) those with broadcast days. */
class MixedListUseCase(private val cms: CmsSource) {
    fun execute(scheduledOnly: Boolean) = cms.mixedList("node/program") { resource ->
        CmsProgram(resource).takeIf { !scheduledOnly || !it.scheduledDays.isNullOrBlank() }?.let(::ProgramMixable)
    }
}
