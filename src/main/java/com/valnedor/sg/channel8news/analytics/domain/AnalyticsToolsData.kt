/*
 * Pairs a Lotame ID and a 360 UID; either may be null, but every PageEvent needs the holder
 * itself.
 */
package com.valnedor.sg.channel8news.analytics.domain

class AnalyticsToolsData(val lotameId: String?, val threeSixtyUidId: String?)
