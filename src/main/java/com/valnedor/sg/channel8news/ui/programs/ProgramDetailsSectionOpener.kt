/*
 * Opens a content destination from the program details screen, passing the current section's tid
 * only when the selected section is a custom section; any other section, or none yet, opens the
 * destination alone.
 */
package com.valnedor.sg.channel8news.ui.programs

import com.valnedor.sg.channel8news.domain.model.ProgramCustomSection
import com.valnedor.sg.channel8news.navigation.VideoLauncher

internal class ProgramDetailsSectionOpener(
    private val model: ProgramDetailsViewModel,
    private val fragment: ProgramDetailsFragment
) : kotlin.jvm.functions.Function1<String, Unit> {
    override fun invoke(dest: String) {
        when (val section = model.section.value) {
            is ProgramCustomSection -> VideoLauncher.openContent(fragment, dest, section.sectionTid)
            else -> VideoLauncher.openContent(fragment, dest)
        }
    }
}
