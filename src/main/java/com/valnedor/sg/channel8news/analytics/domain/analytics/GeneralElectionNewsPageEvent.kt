/*
 * Home-page event that passes its four constructor values through as PageEvent properties and adds
 * nothing of its own.
 */
package com.valnedor.sg.channel8news.analytics.domain.analytics

class GeneralElectionNewsPageEvent (
    override val userData: UserData?,
    override val analyticsToolsData: AnalyticsToolsData,
    override val previousPageName: String?,
    override val viewedPercentage: ViewedPercentage?
): HomePageEvent
