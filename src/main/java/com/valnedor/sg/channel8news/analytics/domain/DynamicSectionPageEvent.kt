/*
 * Section page event whose sectionTitle is supplied by the caller, unlike the section events that
 * fix their title in code.
 */
package com.valnedor.sg.channel8news.analytics.domain

class DynamicSectionPageEvent(override val sectionTitle: String, override val userData: UserData?,
                              override val analyticsToolsData: AnalyticsToolsData,
                              override val previousPageName: String?,
                              override val viewedPercentage: ViewedPercentage?) : SectionPageEvent
