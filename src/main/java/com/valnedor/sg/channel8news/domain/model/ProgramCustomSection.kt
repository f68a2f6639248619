/*
 * Program section whose title is supplied by the caller along with a sectionTid.
 */
package com.valnedor.sg.channel8news.domain.model

class ProgramCustomSection(val sectionTid: Int, override val sectionTitle: String) : ProgramSection
