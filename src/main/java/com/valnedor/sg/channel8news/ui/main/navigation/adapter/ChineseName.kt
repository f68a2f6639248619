/*
 * Holds one constant, REPORT, whose value is the add_report_label resource reference converted
 * with toString().
 */
package com.valnedor.sg.channel8news.ui.main.navigation.adapter

import com.valnedor.sg.channel8news.R

enum class ChineseName (val value: String) {
     REPORT(R.string.add_report_label.toString())
}
