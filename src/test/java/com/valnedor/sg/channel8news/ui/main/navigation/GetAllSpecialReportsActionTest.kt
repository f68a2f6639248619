/*
 * Checks that GetAllSpecialReportsAction keeps only reports whose apiType is "term" and lists news
 * before entertainment: from n1, n2 (an article) and e1 it returns n1 and then e1.
 */
package com.valnedor.sg.channel8news.ui.main.navigation

import com.valnedor.sg.channel8news.ui.fontsize.FontVariant
import com.valnedor.sg.channel8news.ui.main.navigation.adapter.SpecialReport
import org.junit.Assert.assertEquals
import org.junit.Test

class GetAllSpecialReportsActionTest {

    @Test
    fun keepsOnlyTermReportsNewsBeforeEntertainment() {
        val news = listOf(SpecialReport(uuid = "n1", apiType = "term"), SpecialReport(uuid = "n2", apiType = "article"))
        val entertainment = listOf(SpecialReport(uuid = "e1", apiType = "term"))

        val all = GetAllSpecialReportsAction()(news, entertainment, FontVariant.SIMPLIFIED)

        assertEquals(listOf("n1", "e1"), all.map { it.uuid })
    }
}
