package com.valnedor.sg.channel8news.ui.programs

import com.valnedor.sg.channel8news.domain.model.Program
import com.valnedor.sg.channel8news.domain.model.ProgramSection

/** A section of a programme's page, with the programme it belongs to. */
data class ProgramSectionItem(val program: Program, val section: ProgramSection)
