/*
 * Thrown when a special report section type cannot be matched to a known kind.
 */
package com.valnedor.sg.channel8news.domain.model

class UnknownSpecialReportSectionException : Exception("Unknown special report section.")
