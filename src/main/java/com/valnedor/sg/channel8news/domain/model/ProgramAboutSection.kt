/*
 * Program section with a fixed title, carrying a list of content items.
 */
package com.valnedor.sg.channel8news.domain.model

class ProgramAboutSection(val content: List<Content>) : ProgramSection {
    override val sectionTitle: String
        get() = "关于"
}
