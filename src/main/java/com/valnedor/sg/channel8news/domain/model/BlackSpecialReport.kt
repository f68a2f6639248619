/*
 * Forwards every SpecialReport member, including writes to isFollowed, to the wrapped report.
 */
package com.valnedor.sg.channel8news.domain.model

class BlackSpecialReport(private val specialReport: BasicSpecialReport) : SpecialReport by specialReport
