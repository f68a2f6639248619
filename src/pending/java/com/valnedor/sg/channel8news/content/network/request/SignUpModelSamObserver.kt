/*
 * Wraps a Kotlin lambda as a LiveData Observer. Equality and hashCode come from the wrapped
 * function, so code that compares observers with equals treats two wrappers of the same lambda as
 * one observer.
 */
package com.valnedor.sg.channel8news.content.network.request

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

private class SignUpModelSamObserver<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
    override val functionDelegate: Function<*>
        get() = function

    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

    override fun onChanged(value: T) {
        function.invoke(value)
    }
}
