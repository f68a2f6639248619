/*
 * Three optional tool identifiers carried on every PageEvent.
 */
package com.valnedor.sg.channel8news.domain.model.analytics

class AnalyticsToolsData(val alteTraId: String?,
                         val lotameId: String?,
                         val threeSixtyUidId: String?)
