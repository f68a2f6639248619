/*
 * Models a page-view event for the top latest news page, typed as both HomePageEvent and
 * PageEvent.
 */
package com.valnedor.sg.channel8news.analytics.domain

class TopLatestNewsPageEvent(
  override val userData: UserData?,
  override val analyticsToolsData: AnalyticsToolsData,
  override val previousPageName: String?,
  override val viewedPercentage: ViewedPercentage?,
) : HomePageEvent, PageEvent
