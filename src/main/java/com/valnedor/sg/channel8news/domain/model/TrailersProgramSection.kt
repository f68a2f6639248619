/*
 * Program section whose title is a fixed literal that every instance returns.
 */
package com.valnedor.sg.channel8news.domain.model

class TrailersProgramSection : ProgramSection {
    override val sectionTitle = "预告"
}
