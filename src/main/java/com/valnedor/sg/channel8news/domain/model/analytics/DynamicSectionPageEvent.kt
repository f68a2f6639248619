/*
 * Section page event whose title comes from the caller, unlike LiveBulletinSectionPageEvent, which
 * fixes its title.
 */
package com.valnedor.sg.channel8news.domain.model.analytics

class DynamicSectionPageEvent(override val sectionTitle: String,
                              override val userData: UserData?,
                              override val analyticsToolsData: AnalyticsToolsData?,
                              override val previousPageName: String?,
                              override val viewedPercentage: ViewedPercentage?): SectionPageEvent
