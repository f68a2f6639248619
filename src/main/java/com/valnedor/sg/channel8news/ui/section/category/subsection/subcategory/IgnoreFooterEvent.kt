/*
 * Shared String callback that drops the footer text it receives.
 */
package com.valnedor.sg.channel8news.ui.section.category.subsection.subcategory

internal val IgnoreFooterEvent: (String) -> Unit = {}
