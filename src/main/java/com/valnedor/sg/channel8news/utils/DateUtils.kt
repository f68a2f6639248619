/*
 * Converts between epoch values, date strings and display text, mostly pinned to the
 * Asia/Singapore zone or a fixed +08:00 offset. It mixes java.util Calendar and SimpleDateFormat,
 * java.time, and the ThreeTen backport types used for Instant parsing and formatting. File-level
 * SimpleDateFormat instances are shared across calls, and some functions set a time zone on them,
 * so that zone stays in place for later callers. getNearestTimestamp resolves a weekly live-stream
 * schedule keyed by weekday abbreviation, using getCurrentDayOfWeek, formatLiveStreamToTimestamp
 * and hourMinuteToMillisecond. Many parsers catch failures and return an empty string, null or a
 * sentinel instead of throwing.
 */
package com.valnedor.sg.channel8news.utils

import android.os.Build
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.Year
import java.time.ZoneId
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.math.abs
import kotlin.math.log10
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.threeten.bp.Clock
import org.threeten.bp.Instant
import org.threeten.bp.LocalDateTime
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.ZoneOffset
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter

/**
 * Zone-less local date-time pattern, e.g. 2020-04-02T00:00:00, used by formatAsGameDate.
 */
const val DATE_FORMAT_yyyy_MM_dd_T_HH_mm_ss = "yyyy-MM-dd'T'HH:mm:ss"
const val FORMAT_DD_MM_YYYY = "ddMMyyyy"
const val SINGAPORE_TIME_ZONE = "Asia/Singapore"

/**
 * Has no zone of its own, so callers attach TIMEZONE_OFFSET_SG with withZone before formatting an
 * Instant.
 */
private val fullDateTimeFormatter: DateTimeFormatter =
    DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm")

/**
 * Shared and mutable: fromMillisecToDate, getFormatDateForArticleDetail and
 * getFormatDateForFastCard assign its timeZone, and a call that passes no zone uses whatever was
 * last set.
 */
private val fullDateTimeFormatterChinese: SimpleDateFormat =
    SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.SIMPLIFIED_CHINESE)

/**
 * formatT and formatDateMonthYearHourMinutes both keep the device default zone, so
 * formatDateFormatTSynopsis reformats the text without shifting the clock time.
 */
private val formatT: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
private val formatDateMonthYearHourMinutes: SimpleDateFormat =
    SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.US)

/**
 * Fixed +08:00 offset with no daylight rules; it is the default zone for the ThreeTen formatting
 * and parsing here.
 */
private val TIMEZONE_OFFSET_SG: ZoneOffset = ZoneOffset.ofHoursMinutesSeconds(8, 0, 0)

fun Instant.convertToString(
    pattern: String,
    zoneOffset: ZoneOffset = TIMEZONE_OFFSET_SG
): String {
    // A bad pattern, or a pattern that needs a field the instant cannot supply, throws, and the
    // error becomes an empty string.
    return runCatching {
        DateTimeFormatter.ofPattern(pattern).withZone(zoneOffset).format(this)
    }.getOrDefault("")
}

/**
 * Convert a time in string to number of seconds
 */
fun covertTimeToSec(time: String): Int {

    return try {
        // For "1:30" the result is 60*1+30 = 90. Parts after a second colon are ignored, and text
        // without a colon is parsed as a plain integer.
        if (time.contains(":")) {
            val (hours, min) = time.split(":")
            60 * hours.toInt() + min.toInt()
        } else {
            time.toInt()
        }
    } catch (e: NumberFormatException) {
        // Only NumberFormatException is caught, including from blank parts such as ":30". It is
        // logged and 0 is returned.
        logException(e)
        0
    }
}

/**
 * convert long value to date string format "2020-04-02T00:00:00"
 */
fun Long.formatAsGameDate(): String {
    // For example, 0L becomes 1970-01-01T08:00:00, since the instant is rendered in Singapore
    // time.
    val zoneId = ZoneId.of("Asia/Singapore")
    val formatter = java.time.format.DateTimeFormatter.ofPattern(DATE_FORMAT_yyyy_MM_dd_T_HH_mm_ss)
    val instant = java.time.Instant.ofEpochMilli(this)
    return instant.atZone(zoneId).format(formatter)
}

fun Long?.formatAsGameTitleDate(): String {
    if (this == null) {
        return ""
    }
    // A new formatter with an explicit zone is built per call, so no shared state is involved. For
    // example, 0L gives "1 January 1970".
    return SimpleDateFormat("d MMMM yyyy", Locale.ENGLISH).run {
        timeZone = TimeZone.getTimeZone("Asia/Singapore")
        format(Date(this@formatAsGameTitleDate))
    }
}

fun String.formatDateFormatTSynopsis(): String {
    // Parse errors propagate as ParseException. For example, 2020-04-02T13:05:00 becomes
    // 02/04/2020 13:05.
    val date = formatT.parse(this)
    return formatDateMonthYearHourMinutes.format(date)
}

fun formatLiveStreamTimeString(timeString: String?): String {

    if (timeString.isNullOrBlank()) return ""
    // Minutes come from the last two characters and hours from the first two, so "0930" and
    // "09:30" both read as 09 and 30. Nothing is caught, so short or non-numeric input throws.
    val min = timeString.substring(timeString.length - 2, timeString.length)
    val hour = timeString.substring(0, 2)
    // Only the hour and minute of today's calendar are set, in the device zone. The formatter uses
    // the same zone, so the printed time matches the input.
    val calendar = Calendar.getInstance()
    calendar.set(Calendar.HOUR_OF_DAY, hour.toInt())
    calendar.set(Calendar.MINUTE, min.toInt())

    // For example, 0930 prints "9:30AM", while 1100 prints "11AM" with the zero minutes dropped.
    return if (min.toInt() != 0) {
        SimpleDateFormat("h:mma", Locale.ENGLISH).format(calendar.time)
    } else {
        SimpleDateFormat("ha", Locale.ENGLISH).format(calendar.time)
    }
}

/**
 * Format live stream time to timestamp
 * Example: 1100 == 11am
 */
fun formatLiveStreamToTimestamp(calendar: Calendar, timeString: String?, timezone: String): Long {

    if (timeString.isNullOrBlank()) return 0L
    // Zero-padding lets short values parse: "930" becomes "0930" (09:30) and "0" becomes 00:00.
    // Longer values keep their length, so "12345" reads hour 12 and minute 34.
    val max4digitStr = String.format("%04d", timeString.toInt())
    val mins = max4digitStr.substring(2, 4)
    val hour24 = max4digitStr.substring(0, 2)

    // Mutates the caller's calendar in place. Milliseconds are left untouched; getNearestTimestamp
    // has already zeroed them.
    calendar.timeZone = TimeZone.getTimeZone(timezone)
    calendar.set(Calendar.HOUR_OF_DAY, hour24.toInt())
    calendar.set(Calendar.MINUTE, mins.toInt())
    calendar.set(Calendar.SECOND, 0)
    return calendar.timeInMillis
}

/**
 * Time format date from millisecond value
 * To set timezone use default TimeZoneIDs instead of CountryCodes
 */
fun fromMillisecToDate(millisec: Long, timezone: TimeZone? = null): String {
    val date = Date()
    date.time = millisec
    // Without a timezone argument, the shared formatter keeps the zone an earlier call left on it.
    if (timezone != null)
        fullDateTimeFormatterChinese.timeZone = timezone
    return fullDateTimeFormatterChinese.format(date)
}

fun getCurrentDateTime(): LocalDateTime {
    // "+8" is parsed as the fixed offset +08:00.
    return LocalDateTime.now(org.threeten.bp.ZoneId.of("+8"))
}

fun getCurrentDateZone(format: String = FORMAT_DD_MM_YYYY): String {
    val simpleDateFormat = SimpleDateFormat(format, Locale.US)
    // The date is taken in UTC, so between 00:00 and 08:00 Singapore time it gives the previous
    // day. The default output looks like 02042020.
    simpleDateFormat.timeZone = TimeZone.getTimeZone("UTC")
    return simpleDateFormat.format(Date())
}

fun getCurrentDayOfWeek(calendar: Calendar): String {
    // These abbreviations are the keys looked up in getNearestTimestamp's recurringEvents.
    // Saturday is reached through else.
    return when (calendar.get(Calendar.DAY_OF_WEEK)) {
        Calendar.SUNDAY -> "Sun"
        Calendar.MONDAY -> "Mon"
        Calendar.TUESDAY -> "Tue"
        Calendar.WEDNESDAY -> "Wed"
        Calendar.THURSDAY -> "Thu"
        Calendar.FRIDAY -> "Fri"
        else -> "Sat"
    }
}

fun getCurrentyearZone(): String {
    // Both branches read the device clock in the default zone.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        val currentyear =
            Year.now()
        currentyear.value.toString()
    } else {
        val cal: Calendar =
            Calendar.getInstance()
        cal.get(Calendar.YEAR).toString()

    }
}

fun getDateFromString(releaseDateString: String?): Long {
    return try {
        val formattedDate: Date? =
            SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault()).parse(releaseDateString ?: "")
        formattedDate?.time ?: Long.MIN_VALUE
    } catch (e: Exception) {
        Long.MIN_VALUE
    }
}

fun getDateFromValue(year: Int, month: Int, date: Int): Date {
    val cal: Calendar =
        Calendar.getInstance()
    // Calendar months are zero-based, so month is taken as 1–12. The time of day keeps the current
    // clock values.
    cal.set(year, month - 1, date)

    return cal.time
}

fun Long.getDuration(): String {
    // hrs and min are running totals; minutes then removes whole hours and sec removes whole
    // minutes. For 3,725,000 ms: hrs 1, min 62, minutes 2, sec 5, giving "01:02:05". For 65,000 ms
    // the result is "01:05".
    val hrs = this / 3600000
    val min = this / 60000

    val minutes = min - hrs * 60

    val sec = this / 1000 - min * 60

    val hoursAndMinutes = if (hrs != 0L) {
        "" + hrs.getTwoDigitNumber() + ":" + minutes.getTwoDigitNumber()
    } else {
        "" + minutes.getTwoDigitNumber()
    }

    return hoursAndMinutes + ":" + sec.getTwoDigitNumber()
}

fun Long.getDurationString(): String {
    // The receiver here is seconds, not milliseconds. For example, 3725 gives 01:02:05 and 125
    // gives 02:05.
    val hours: Int = (this / 3600).toInt()
    val mins: Long = (this / 60) % 60
    val secs: Long = this % 60
    return if (hours > 0) {
        String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, mins, secs)
    } else {
        String.format(Locale.getDefault(), "%02d:%02d", mins, secs)
    }

}

fun Long?.isToday(): Boolean {
    if (this == null) return false
    // Today and the instant are both taken in Singapore's zone, so the day boundary is Singapore
    // midnight.
    val zoneId = ZoneId.of("Asia/Singapore")
    val currentDateTime = LocalDate.now(zoneId)
    val instant = java.time.Instant.ofEpochMilli(this)
    val dateTime = instant.atZone(zoneId)
    return currentDateTime == dateTime.toLocalDate()
}

fun String.getFormatDateForArticleDetail(): String {
    val tz = TimeZone.getTimeZone("Asia/Singapore")
    val calNow = Calendar.getInstance(tz)
    val nowDate = calNow.time
    fullDateTimeFormatterChinese.timeZone = tz
    try {
        val formattedDate: Date =
            fullDateTimeFormatterChinese.parse(this) ?: return ""
        // Times in the future give a negative difference and fall into "1 min ago". For example,
        // 5,400 seconds gives "1 hr ago".
        val differenceInSec = (nowDate.time - formattedDate.time) / 1000

        val cal: Calendar = Calendar.getInstance(tz)
        cal.time = formattedDate
        cal.time = nowDate

        if (differenceInSec < 3600) { // less than 1 hour return in minutes
            val minutes: Long = differenceInSec / 60
            return if (minutes > 0)
                "$minutes min ago"
            else
                "1 min ago"
        } else if (differenceInSec < 86400) { // less than a day return in hours
            val hours: Long = differenceInSec / 3600
            return "$hours hr ago"
        }
    } catch (e: Exception) {
        e.printStackTrace()
        return ""
    }

    // Strings a day old or more are returned unchanged.
    return this
}

fun String.getFormatDateForFastCard(timeZone: TimeZone): String {

    return try {

        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
        // The dd/MM/yyyy HH:mm form is tried first, then the T-separated pattern. A second parse
        // failure reaches the outer catch and returns the original string.
        val formattedDate: Date? = try {
            fullDateTimeFormatterChinese.timeZone = timeZone
            fullDateTimeFormatterChinese.parse(this)

        } catch (e: Exception) {
            simpleDateFormat.timeZone = timeZone
            simpleDateFormat.parse(this)
        }

        if (formattedDate == null) {
            return this
        }

        // Thresholds: 10 days gives "a week ago", 20 days gives "2 weeks ago", and 45 days gives
        // "1 month ago". Future times give negative mins and "Just now".
        val elapsedTime = System.currentTimeMillis() - formattedDate.time
        val mins: Long = elapsedTime / 60000
        val hours: Long = elapsedTime / 3600000
        val days: Long = elapsedTime / 86400000
        val week: Long = days / (7)
        val month: Long = days / (30)

        when {
            mins < 1 -> "Just now"

            mins < 60 -> "$mins min ago"

            hours < 24 -> "$hours hr ago"

            // Return n Days
            days < 7 -> "$days day${if (days > 1) "s" else ""} ago"

            // Return Week
            days < 14 -> "a week ago"

            //Return n Weeks
            days < 30 -> "$week weeks ago"

            // Return Month
            else -> "$month month${if (month > 1) "s" else ""} ago"
        }

    } catch (e: Exception) {
        this
    }
}

fun Long.getFullDateTimeFormat(): String {
    // without Locale the date format will be based on default locale determine in user device setup
    val simpleDateFormat = SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.SIMPLIFIED_CHINESE)
    simpleDateFormat.timeZone = TimeZone.getTimeZone("Asia/Singapore")

    // The receiver is epoch seconds, scaled to milliseconds.
    return simpleDateFormat.format(Date(this * 1000))
}

fun getNearestTimestamp(
    currentTimeMillis: Long,
    recurringEvents: Map<String, Pair<String?, String?>>,
    shouldShowCountDown: String? = null
): Triple<Boolean, Pair<Long, Long>?, Pair<String?, String?>> {

    // Checks today's window first; if it has passed or is missing, it searches the following days.
    val calendar = Calendar.getInstance()
    calendar.timeInMillis = currentTimeMillis
    calendar.timeZone =
        TimeZone.getTimeZone("Asia/Singapore")

    var currentDayOfWeek: String = getCurrentDayOfWeek(calendar)
    calendar.set(Calendar.HOUR_OF_DAY, 0)
    calendar.set(Calendar.MINUTE, 0)
    calendar.set(Calendar.SECOND, 0)
    calendar.set(Calendar.MILLISECOND, 0)
    // The calendar now holds Singapore midnight of today. At 22:00 SGT, 7,200,000 ms remain.
    val millisecondsUntilMidnight: Long =
        86400000L - (currentTimeMillis - calendar.timeInMillis)

    val todayEvent = recurringEvents[currentDayOfWeek]
    // A missing start or end gives 0. With no event today, both branches below fail for any
    // positive time, and the search runs.
    val startTimeTs =
        formatLiveStreamToTimestamp(calendar, todayEvent?.first, "Asia/Singapore")
    val endTimeTs =
        formatLiveStreamToTimestamp(calendar, todayEvent?.second, "Asia/Singapore")
    // Only exactly "1" enables the countdown. The first Triple element is true when the stream is
    // live or the countdown is off.
    val useCountDown = shouldShowCountDown == "1"
    return when {
        /** Start time already passes, show live now **/
        (startTimeTs <= currentTimeMillis && currentTimeMillis <= endTimeTs) -> Triple(
            true,
            null,
            Pair(todayEvent?.first, todayEvent?.second)
        )
        currentTimeMillis < startTimeTs -> Triple(
            !useCountDown,
            Pair(startTimeTs, endTimeTs),
            Pair(todayEvent?.first, todayEvent?.second)
        )
        else -> try {
            // Keys are taken in the map's iteration order, and the days after today are rotated to
            // the front with today last. With keys Sun..Sat and today Tue, the order is Wed..Sat,
            // Sun, Mon, Tue. If today is not a key, the index is -1 and the keys keep their own
            // order.
            val realDaysOfWeek: MutableList<String> = recurringEvents.keys.toMutableList()
            val currentDayIndex = realDaysOfWeek.indexOf(currentDayOfWeek)

            val orderedDaysOfWeek = ArrayList<String>()
            if (currentDayIndex < realDaysOfWeek.size) {
                orderedDaysOfWeek.addAll(
                    realDaysOfWeek.subList(
                        currentDayIndex + 1,
                        realDaysOfWeek.size
                    )
                )
            }
            orderedDaysOfWeek.addAll(realDaysOfWeek.subList(0, currentDayIndex + 1))

            var index = 0
            var plusCountsStart = currentTimeMillis
            var plusCountsEnd = currentTimeMillis
            // Each day skipped for lacking a start time adds one day. Because today sits last, a
            // single weekly event lands seven days ahead. If no day has a start time, the index
            // runs past the end.
            while (true) {
                if (recurringEvents[orderedDaysOfWeek[index]]?.first != null) {
                    break
                }
                plusCountsStart += 86400000L
                plusCountsEnd += 86400000L
                index++
            }

            // Start is next midnight plus the skipped days plus the HHmm offset. At 22:00 Tuesday
            // with Wednesday at 1100, that is now + 7,200,000 + 39,600,000, which is Wednesday
            // 11:00.
            val nextDayStartTimestamp =
                hourMinuteToMillisecond(recurringEvents[orderedDaysOfWeek[index]]?.first) + millisecondsUntilMidnight + plusCountsStart
            val nextDayEndTimestamp =
                hourMinuteToMillisecond(recurringEvents[orderedDaysOfWeek[index]]?.second) + millisecondsUntilMidnight + plusCountsEnd

            Triple(
                !useCountDown,
                Pair(nextDayStartTimestamp, nextDayEndTimestamp),
                Pair(
                    recurringEvents[orderedDaysOfWeek[index]]?.first,
                    recurringEvents[orderedDaysOfWeek[index]]?.second
                )
            )

        } catch (e: IndexOutOfBoundsException) {
            // No day has a start time, so there are no timestamps and the times are empty strings.
            Triple(!useCountDown, null, Pair("", ""))
        }
    }

}

fun Long.getTwoDigitNumber(): String {
    // Only 0..9 are padded; negatives are returned unchanged.
    if (this in 0..9L) {
        return "0$this"
    }
    return this.toString()
}

fun Int.length(): Int {

    if (this == 0) return 1 // 0 needs one digit to represent.
    // Counts digits via log10, ignoring the sign: 999 gives 2.99…, which truncates to 2, then +1
    // gives 3; -45 gives 2.
    return log10(abs(this.toDouble())).toInt() + 1
}

/**
 * Returns the milliseconds of an HHmm time string,
 * Example: 1100 == 11am would return 39600000,
 */
fun hourMinuteToMillisecond(timeString: String?): Long {
    // Same first-two/last-two split as formatLiveStreamTimeString, with null giving 0. For "0930":
    // 1,800,000 + 32,400,000 = 34,200,000.
    val min =
        (timeString?.substring(timeString.length - 2, timeString.length) ?: "0").toInt() * 60000L
    val hour = (timeString?.substring(0, 2) ?: "0").toInt() * 3600000L
    return min + hour
}

fun parseDateTimeWithDefaultTimeZone(date: String?): Instant? {
    return try {
        // Newlines are removed and the text is read as local time at +08:00. Null or malformed
        // input gives null.
        LocalDateTime.parse(date?.replace("\n", ""), DateTimeFormatter.ISO_LOCAL_DATE_TIME)
            .toInstant(TIMEZONE_OFFSET_SG)
    } catch (e: Exception) {
        null
    }
}

fun parseIsoOffsetDateTime(date: String?): Instant? {
    return try {
        // Z expects an offset such as +0800, e.g. 2020-04-02T10:00:00+0800.
        OffsetDateTime.parse(date, DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ")).toInstant()

    } catch (e: Exception) {
        null
    }
}

fun parseUtcDateTime(date: String?): Instant? {
    return try {
        // Builds the Instant from the parsed epoch second and nano-of-second, so fractional
        // seconds survive.
        ZonedDateTime.parse(date, DateTimeFormatter.ISO_ZONED_DATE_TIME.withZone(org.threeten.bp.ZoneId.systemDefault())).let {
            Instant.ofEpochSecond(it.toEpochSecond(), it.toLocalTime().nano.toLong())
        }
    }catch (e: Exception){
        null
    }
}

/**
 * A cold flow: each collector runs its own loop, emitting the clock's instant until it is
 * cancelled. The first emission waits initialDelayMillis.
 */
fun Clock.tickerFlow(delayMillis: Long, initialDelayMillis: Long = 0L): Flow<Instant> =
    flow {
        delay(initialDelayMillis)
        while (true) {
            emit(instant())
            delay(delayMillis)
        }
    }

fun Instant.getFullDateTimeFormat(): String {
    return fullDateTimeFormatter.withZone(TIMEZONE_OFFSET_SG).format(this)
    // without Locale the date format will be based on default locale determine in user device setup
}

fun parseUtcDateTime(date: Date?): String? {
    return try {
        // A null date makes format throw, which yields null.
        SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault()).format(date)
    } catch (e: Exception) {
        null
    }
}

fun String?.toAnotherDateTime(fromPattern: String, toPattern: String): String {
    if (this.isNullOrEmpty()) {
        return ""
    }
    return try {
        // The text is parsed into local date-time fields and reformatted; the attached offset does
        // not shift them. With "dd/MM/yyyy HH:mm" to "yyyy-MM-dd", "02/04/2020 13:05" gives
        // 2020-04-02.
        LocalDateTime.parse(
            this,
            DateTimeFormatter.ofPattern(fromPattern).withZone(TIMEZONE_OFFSET_SG)
        ).let {
            DateTimeFormatter.ofPattern(toPattern).withZone(TIMEZONE_OFFSET_SG).format(it)
        }
    } catch (e: Exception) {
        logException(e)
        ""
    }
}

fun String?.toAnotherDateTime(
    fromPattern: String,
    alternativePattern: String,
    toPattern: String
): String {
    if (this.isNullOrEmpty()) {
        return ""
    }

    // An empty result marks a failure with fromPattern, so alternativePattern is tried. If it also
    // fails, the result is "".
    val result = this.toAnotherDateTime(fromPattern, toPattern)
    if (result.isEmpty()) {
        return this.toAnotherDateTime(alternativePattern, toPattern)
    }
    return result
}
