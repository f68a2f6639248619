/*
 * Models a page-view event for a subsection, naming both that subsection and its parent section.
 */
package com.valnedor.sg.channel8news.analytics.domain

/**
 * Implements PageEvent directly, not SectionPageEvent, and both titles are required and non-null.
 */
class SubSectionPageEvent(override val userData: UserData?,
                          override val analyticsToolsData: AnalyticsToolsData,
                          override val previousPageName: String?,
                          override val viewedPercentage: ViewedPercentage?,
                          val parentSectionTitle: String,
                          val sectionTitle: String) : PageEvent
