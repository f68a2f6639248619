/*
 * Wraps a lambda as a LiveData Observer whose equals and hashCode come from the wrapped function.
 * Any wrapper or FunctionAdapter observer holding an equal delegate therefore counts as the same
 * observer.
 */
package com.valnedor.sg.channel8news.ui.main.home.tab

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class MyFeedObserverWrapper(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            return getFunctionDelegate() == other.getFunctionDelegate()
        }
        return false
    }

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
