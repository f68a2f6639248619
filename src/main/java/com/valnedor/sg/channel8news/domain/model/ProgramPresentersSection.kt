/*
 * Program section with a fixed title, listing the given presenters.
 */
package com.valnedor.sg.channel8news.domain.model

class ProgramPresentersSection(val presenters: List<Presenter>) : ProgramSection {
    override val sectionTitle: String
        get() = "Presenters"
}
