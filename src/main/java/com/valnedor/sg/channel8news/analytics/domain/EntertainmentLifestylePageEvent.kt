/*
 * Home page event for the entertainment and lifestyle page; it also names PageEvent directly,
 * which HomePageEvent already extends.
 */
package com.valnedor.sg.channel8news.analytics.domain

class EntertainmentLifestylePageEvent(override val userData: UserData?,
                                      override val analyticsToolsData: AnalyticsToolsData,
                                      override val previousPageName: String?,
                                      override val viewedPercentage: ViewedPercentage?) : HomePageEvent, PageEvent
