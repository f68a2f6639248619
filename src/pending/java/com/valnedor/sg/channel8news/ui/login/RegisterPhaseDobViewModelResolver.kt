package com.valnedor.sg.channel8news.ui.login

import android.content.ComponentCallbacks
import com.valnedor.sg.channel8news.data.repository.user.AccountRepository
import k.b.a.a.a.a
import k.b.c.e.g_2
import k.b.c.i.b

/**
 * Each invoke() runs the whole lookup again and caches nothing. It passes key, qualifier and
 * parameters through unchanged, together with AccountRepository::class.
 */
class RegisterPhaseDobViewModelResolver(
    private val callback: ComponentCallbacks,
    private val key: String,
    private val qualifier: b?,
    private val parameters: Function0<*>?
) :Function0<Any?> by {
    callback.a().a().a(g_2(key, AccountRepository::class, qualifier, parameters))
}
