/*
 * Opens the tapped content through VideoLauncher, using the page name that the fragment derives
 * from the view model; if pageNameFor returns null, the tap is ignored.
 */
package com.valnedor.sg.channel8news.ui.section.category.subsection.allsubcategories

import com.valnedor.sg.channel8news.navigation.VideoLauncher

internal class ContentClickHandler(private val viewModel: AllSubCategoriesSectionViewModel, private val fragment: AllSubCategoriesSectionFragment) : (String) -> Unit {
    override fun invoke(content: String) {
        val extras = fragment.pageNameFor(viewModel)
        if (extras != null) {
            VideoLauncher.openContent(fragment, content, -1, extras, 6)
        }
    }
}
