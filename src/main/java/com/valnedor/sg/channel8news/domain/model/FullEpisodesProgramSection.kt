/*
 * Program section whose title is a fixed literal string.
 */
package com.valnedor.sg.channel8news.domain.model

class FullEpisodesProgramSection : ProgramSection {
    override val sectionTitle: String = "节目"
}
