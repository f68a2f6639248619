/*
 * Converts between date strings, epoch values and display text, and builds relative labels such as
 * "5 minutes ago". The shared formatters are built once and reused by the functions below.
 * Formatters without a Locale or zone use the device defaults. getFormatDate and
 * getFormatDateForArticleDetail catch parse failures and return text. formatDate,
 * formatDateAndTime, formatDateFormatT and chatMessageDateTime let parse exceptions reach the
 * caller.
 */
package com.valnedor.sg.channel8news.utils

import android.annotation.SuppressLint
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

@SuppressLint("SimpleDateFormat")
object DateUtility {

    /**
     * Here Z parses a numeric offset such as +0800. formatTnZLong below quotes 'Z' as literal
     * text, so its input is read in the formatter's own zone.
     */
    val formatTnZ = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
    val formatTnZLong = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
    val formatT = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
    val formatDateMonthYearHourMinutes =
        SimpleDateFormat("dd/MM/yyyy HH:mm")

    val formatISOShort = SimpleDateFormat("yyyyMMddHHmmssZ")
    val yearMonthDayHourMinute = SimpleDateFormat("yyyyMMddHHmm")
    val yearMonthDay = SimpleDateFormat("yyyyMMdd")
    val yearMonth = SimpleDateFormat("yyyyMM")
    val onlyYear = SimpleDateFormat("yyyy")

    private val monthDayYear = SimpleDateFormat("MM/dd/yyyy")
    private val monthDayYearAmPm =
        SimpleDateFormat("MM/dd/yyyy hh:mm aa", Locale.US)
    val monthDayYearHourMinuteSeconds = SimpleDateFormat(
        "MM/dd/yyyy HH:mm:ss"
    )

    val fullDateTimeFormatter =
        SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.SIMPLIFIED_CHINESE)

    /**
     * Parses and reformats with the same pattern, which normalises the text: fields typed with
     * fewer digits come back zero-padded.
     */
    fun chatMessageDateTime(dateString: String): String {
        val df = SimpleDateFormat("MM/dd/yyyy HH:mm:ss")
        val reqFormat = SimpleDateFormat("MM/dd/yyyy HH:mm:ss")
        val date = df.parse(dateString)!!
        return reqFormat.format(date)

    }

    /**
     * The caller picks the parse pattern. The output always has the form MM/dd/yyyy, and the time
     * of day is dropped.
     */
    fun formatDate(inputFormat: SimpleDateFormat, dateString: String): String {

        val reqFormat = SimpleDateFormat("MM/dd/yyyy")
        val date = inputFormat.parse(dateString)!!
        return reqFormat.format(date)
    }

    fun formatDateAndTime(inputFormat: SimpleDateFormat, dateString: String): String {

        val reqFormat = SimpleDateFormat("MM/dd/yyyy HH:mm:ss")
        val date = inputFormat.parse(dateString)!!
        return reqFormat.format(date)
    }

    fun formatDateFormatT(dateString: String): String {

        val reqFormat = SimpleDateFormat("MM/dd/yyyy")
        val date = formatT.parse(dateString)!!
        return reqFormat.format(date)
    }

    /**
     * Reads the ISO-style local time without a zone and rewrites it as dd/MM/yyyy HH:mm.
     */
    fun String.formatDateFormatTSynopsis(): String {
        val date = formatT.parse(this)!!
        return formatDateMonthYearHourMinutes.format(date)
    }


    /**
     * Uses the shared formatter, so the time is printed in that formatter's zone, which is the
     * device default.
     */
    fun fromMillisecToDate(milliseconds: Long): String {
        val mSdf = fullDateTimeFormatter
        val date = Date()
        date.time = milliseconds
        return mSdf.format(date)
    }

    /**
     * Measures the age in whole seconds and picks the first matching bucket. For example, 90 s
     * gives 90/60 = 1, "1 minute ago". 7200 s gives 2, "2 hours ago". 1,300,000 s gives
     * 1,300,000/604800 = 2, "2 weeks ago". A future time has a negative diff and gives "just now".
     * Unparsable text gives "".
     */
    fun String.getFormatDate(): String {
        val currentDate = Calendar.getInstance().time
        try {
            val createdDate = formatT.parse(this)!!
            val diff = (currentDate.time - createdDate.time) / 1000 // toSeconds
            val calendar = Calendar.getInstance()
            calendar.time = createdDate
            val month = calendar.get(Calendar.MONTH)
            calendar.time = currentDate
            val postMonth = (SimpleDateFormat("MM").format(createdDate)).toInt()

            return when {
                diff < 15L -> "just now"
                diff < 60L -> {
                    "$diff seconds ago"
                }
                diff < 3600 -> {
                    val temp: Long = diff / 60
                    if (temp == 1L) "$temp minute ago"
                    else "$temp minutes ago"
                }

                diff < 86400 -> {
                    val temp: Long = diff / 3600
                    if (temp == 1L) "$temp hour ago" else "$temp hours ago"
                }

                diff < 604800 -> {
                    val temp: Long = diff / 86400
                    if (temp == 1L) "$temp day ago"
                    else "$temp days ago"
                }

                diff < 2419200 -> {
                    val temp: Long = diff / 604800
                    if (temp <= 4) {
                        if (temp < 1) "a week ago"
                        else "$temp weeks ago"
                    } else "${postMonth - month} months ago"
                }

                // Months are counted as 30 days. For example, 5,184,000 s / 2,592,000 = 2, "2
                // months ago".
                diff < 31536000 -> {//in months
                    val temp: Long = diff / 2592000
                    println("hey temp2:$temp")

                    if (temp <= 12) {
                        if (temp <= 1L)
                            "a month ago"
                        else
                            "$temp months ago"
                    } else ""
                }

                // The check is strictly greater, so a diff of exactly 31,536,000 falls to else and
                // gives "". Years are counted as 360 days: 63,000,000 / 31,104,000 = 2, "2 years
                // ago".
                diff > 31536000 -> {//in years
                    val temp: Long = diff / 31104000
                    println("hey temp8:$temp")

                    if (temp == 1L) "a year ago" else "$temp years ago"
                }

                else -> ""
            }
        } catch (e: Exception) {

            e.printStackTrace()
            return ""
        }
    }

    /**
     * Expects input in the dd/MM/yyyy HH:mm form, read as Singapore time. Under an hour it gives
     * minutes, with 0 shown as "1 min ago". Under a day it gives whole hours, for example 7300 s
     * is "2 hr ago". A parse failure returns "", because formattedDate is still empty when parse
     * throws.
     */
    fun String.getFormatDateForArticleDetail(): String {

        val createdDate: Date
        var formattedDate = ""
        val currentLocal = Calendar.getInstance(
            TimeZone.getTimeZone(
                "Asia/Singapore"
            )
        )
        val currentDate = currentLocal.time
        val singaporeTimeStamp = TimeZone.getTimeZone("Asia/Singapore")

        // This is a copy of the shared fullDateTimeFormatter, so setting its zone here does not
        // change what fromMillisecToDate prints.
        val tnzFormatter = fullDateTimeFormatter.clone() as SimpleDateFormat
        tnzFormatter.timeZone = singaporeTimeStamp
        val defaultFormatter = SimpleDateFormat("dd-MM-yyyy HH:mm")
        defaultFormatter.timeZone = singaporeTimeStamp

        try {
            createdDate = tnzFormatter.parse(this)!!

            val diff = (currentDate.time - createdDate.time) / 1000 // toSeconds

            val calendar = Calendar.getInstance(singaporeTimeStamp)
            calendar.time = createdDate
            calendar.time = currentDate

            return when {
                diff < 3600 -> {
                    val temp: Long = diff / 60
                    formattedDate = if (temp == 1L) {
                        if (temp > 0L) "$temp min ago" else "1 min ago"
                    } else {
                        if (temp > 0L) "$temp min ago" else "1 min ago"
                    }
                    formattedDate
                }

                diff < 86400 -> {
                    val temp: Long = diff / 3600
                    formattedDate = if (temp == 1L)
                        "$temp hr ago"
                    else
                        "$temp hr ago"

                    formattedDate
                }
                // Older than a day: the date is shown as given
                else -> this
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return formattedDate
        }
    }

    @SuppressLint("SimpleDateFormat")
    fun Long.getFullDateTimeFormat(): String {
        val sdf = SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.SIMPLIFIED_CHINESE)
        sdf.timeZone = TimeZone.getTimeZone("Asia/Singapore")
        return sdf.format(Date(this * 1000))
    }
}
