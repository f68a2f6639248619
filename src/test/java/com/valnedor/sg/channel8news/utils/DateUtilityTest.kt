package com.valnedor.sg.channel8news.utils

import com.valnedor.sg.channel8news.utils.DateUtility.getFormatDateForArticleDetail
import com.valnedor.sg.channel8news.utils.DateUtility.getFullDateTimeFormat
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
class DateUtilityTest {

    private fun sgtMinutesAgo(seconds: Long): String {
        val format = SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.SIMPLIFIED_CHINESE)
        format.timeZone = TimeZone.getTimeZone("Asia/Singapore")
        return format.format(System.currentTimeMillis() - seconds * 1000)
    }

    @Test
    fun articleTimesShowSingaporeTimeAndAgeUnderADay() {
        assertEquals("15/11/2023 06:13", 1700000000L.getFullDateTimeFormat())
        assertEquals("1 min ago", sgtMinutesAgo(10).getFormatDateForArticleDetail())
        assertEquals("2 hr ago", sgtMinutesAgo(2 * 3600 + 120).getFormatDateForArticleDetail())
        val old = sgtMinutesAgo(3 * 86400)
        assertEquals(old, old.getFormatDateForArticleDetail())
        assertEquals("", "not a date".getFormatDateForArticleDetail())
    }
}
