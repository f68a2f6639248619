package com.valnedor.sg.channel8news.utils

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.UnderlineSpan
import androidx.appcompat.app.AlertDialog
import com.valnedor.sg.channel8news.R

/** This text, underlined (the log-in screen's create-account link). */
fun String.createUnderlineText(): SpannableString =
    SpannableString(this).apply { setSpan(UnderlineSpan(), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }

/** Tells the user that the account they signed in with has been deleted. */
fun Context.showAccountDeletedDialog() {
    AlertDialog.Builder(this)
        .setMessage(R.string.account_deleted)
        .setPositiveButton(android.R.string.ok, null)
        .show()
}
