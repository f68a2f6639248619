/*
 * Minimal contract shared by program sections, requiring just a title.
 */
package com.valnedor.sg.channel8news.domain.model

interface ProgramSection {
    val sectionTitle: String
}
