package com.valnedor.sg.channel8news.core.usecase.specialreport

/** A list of at most [limit] special reports of the parent category of tid [tid]. */
data class PageRequest(val tid: Int, val limit: Int)
