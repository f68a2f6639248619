/*
 * Shared String callback that discards the header text it receives.
 */
package com.valnedor.sg.channel8news.ui.section.category.subsection.subcategory

internal val IgnoreHeaderEvent : (String) -> Unit = {}
