/*
 * Thin wrappers over android.util.Log: a null message is logged as an empty string, and each
 * logException overload writes at error level under the tag "Exception".
 */
package com.valnedor.sg.channel8news.utils

import android.util.Log

/**
 * App log: one-argument calls log under the default tag.
 */
object MLog {
    private const val TAG = "Channel8News"

    fun d(msg: String?) = d(TAG, msg)
    fun d(tag: String, msg: String?) = Log.d(tag, msg.orEmpty())
    fun e(msg: String?) = e(TAG, msg)
    fun e(tag: String, msg: String?) = Log.e(tag, msg.orEmpty())
    fun w(msg: String?) = w(TAG, msg)
    fun w(tag: String, msg: String?) = Log.w(tag, msg.orEmpty())
}

fun logException(message: String?) = MLog.e("Exception", message)

@JvmName("logExceptionMessage")
fun String?.logException() = logException(this)

fun logException(e: Throwable?) = MLog.e("Exception", e?.stackTraceToString())

/**
 * A null message or throwable appears here as the text "null", because the string template doesn't
 * go through orEmpty.
 */
fun logException(message: String?, e: Throwable?) = MLog.e("Exception", "$message\n${e?.stackTraceToString()}")
