package com.valnedor.sg.channel8news.domain.model

class WebExclusivesProgramSection : ProgramSection {
    /**
     * Returns the same fixed title on every call; it is not read from resources.
     */
    override fun getSectionTitle() = "网络独家"
}
