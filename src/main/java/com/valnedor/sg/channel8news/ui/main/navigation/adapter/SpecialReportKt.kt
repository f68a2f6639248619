/*
 * Integer codes for SpecialReport.type that SpecialReportAdapter uses to pick layout, colours and
 * label handling.
 */
@file:JvmName("SpecialReportKt")

package com.valnedor.sg.channel8news.ui.main.navigation.adapter

const val SPECIAL_REPORT_NEWS = 1
const val SPECIAL_REPORT_ENT = 2
const val SPECIAL_REPORT_ADD = 3
