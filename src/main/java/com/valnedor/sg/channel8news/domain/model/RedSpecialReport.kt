/*
 * Wraps a BasicSpecialReport and forwards every SpecialReport member to it.
 */
package com.valnedor.sg.channel8news.domain.model

class RedSpecialReport(private val specialReport: BasicSpecialReport) : SpecialReport by specialReport
