package com.google.gms.googleservices

import java.util.Locale

/*
 * Returns this text with its first character in title case, using the root locale.
 */
internal fun CharSequence.capitalized(): String {
  return toString().replaceFirstChar {
    if (it.isLowerCase()) {
      val title = it.toString().uppercase(Locale.ROOT)
      // Multi-character upper forms keep only their first letter upper-case, so "ß" becomes "Ss".
      if (title.length > 1) {
        // 'ŉ' keeps its full upper-case form
        if (it != '\u0149') title[0] + title.substring(1).lowercase(Locale.ROOT) else title
      } else {
        it.titlecaseChar().toString()
      }
    } else {
      it.toString()
    }
  }
}
