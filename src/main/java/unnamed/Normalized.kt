package unnamed

import java.util.Locale

/** A content type as the API spells it may differ in case or spaces ("Episode ", "news"). */
fun String.normalized(): String = trim().lowercase(Locale.ROOT)
