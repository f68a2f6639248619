/*
 * Section page event whose sectionTitle is a required String, unlike the nullable userData,
 * previousPageName and viewedPercentage fields it also carries.
 */
package com.valnedor.sg.channel8news.analytics.domain.analytics

class DynamicSectionPageEvent(
    override val sectionTitle: String,
    override val userData: UserData?,
    override val analyticsToolsData: AnalyticsToolsData,
    override val previousPageName: String?,
    override val viewedPercentage: ViewedPercentage?,
) : SectionPageEvent
