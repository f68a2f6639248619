/*
 * Program section whose title is always the same hard-coded string.
 */
package com.valnedor.sg.channel8news.domain.model

class WebExclusivesProgramSection : ProgramSection {
    override val sectionTitle get() = "网络独家"
}
