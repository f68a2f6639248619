package com.valnedor.sg.channel8news.utils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/** Hands a mutable LiveData out as read-only. */
fun <T> MutableLiveData<T>.asImmutable(): LiveData<T> = this
