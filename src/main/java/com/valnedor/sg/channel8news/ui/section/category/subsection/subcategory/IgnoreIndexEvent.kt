/*
 * Shared Int callback that ignores the index it receives entirely.
 */
package com.valnedor.sg.channel8news.ui.section.category.subsection.subcategory

internal val IgnoreIndexEvent: (Int) -> Unit = { }
