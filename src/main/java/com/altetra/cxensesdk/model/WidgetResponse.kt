/*
 * Widget result data: an item list that defaults to empty, plus an optional template and style.
 */
package com.altetra.cxensesdk.model

class WidgetResponse (
    val items: List<WidgetItem> = emptyList(),
    val template: String? = null,
    val style: String? = null
)
