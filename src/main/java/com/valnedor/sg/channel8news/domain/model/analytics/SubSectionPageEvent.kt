/*
 * Page event for a subsection that holds the parent section's title and its own title. It is not a
 * SectionPageEvent, so its sectionTitle overrides nothing.
 */
package com.valnedor.sg.channel8news.domain.model.analytics

class SubSectionPageEvent(
    override val userData: UserData?,
    override val analyticsToolsData: AnalyticsToolsData?,
    override val previousPageName: String?,
    override val viewedPercentage: ViewedPercentage?,
    val parentSectionTitle: String,
    val sectionTitle: String
) : PageEvent
