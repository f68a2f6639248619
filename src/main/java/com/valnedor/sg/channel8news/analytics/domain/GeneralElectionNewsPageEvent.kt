/*
 * Home page event for the general election news page, holding only the four common PageEvent
 * fields unchanged.
 */
package com.valnedor.sg.channel8news.analytics.domain

class GeneralElectionNewsPageEvent(override val userData: UserData?,
                                   override val analyticsToolsData: AnalyticsToolsData,
                                   override val previousPageName: String?,
                                   override val viewedPercentage: ViewedPercentage?) : HomePageEvent
