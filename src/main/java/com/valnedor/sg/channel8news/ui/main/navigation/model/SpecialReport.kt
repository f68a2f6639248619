package com.valnedor.sg.channel8news.ui.main.navigation.model

/** The navigation's special report, one class with the adapter's. */
typealias SpecialReport = com.valnedor.sg.channel8news.ui.main.navigation.adapter.SpecialReport
