package com.valnedor.sg.channel8news.ui.section.item

/** An item of a list of sections: a section's category or one of the list's own items. */
interface SectionItem

/** The list's own items. */
enum class SectionItemKind : SectionItem {
    /** The list's closing footer. */
    FOOTER
}
