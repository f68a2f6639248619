/*
 * Home-type page event carrying only the shared PageEvent fields; PageEvent is also listed
 * directly, which HomePageEvent already gives.
 */
package com.valnedor.sg.channel8news.domain.model.analytics

class EntertainmentLifestylePageEvent(override val userData: UserData?,
                                      override val analyticsToolsData: AnalyticsToolsData?,
                                      override val previousPageName: String?,
                                      override val viewedPercentage: ViewedPercentage?) : HomePageEvent, PageEvent
