/*
 * Wraps a one-argument function so it can be used where an Observer2 is expected. onChanged passes
 * each value to the function, and functionDelegate exposes the function for comparison.
 */
package com.valnedor.sg.channel8news.ui.main.home.listing.topic_listing

import unnamed.FunctionBase
import unnamed.FunctionDelegateProvider
import unnamed.Observer2

// Adapts a Kotlin function to an observer; equality follows the wrapped function.
private class ObserverFunctionWrapper(
    private val function: Function1<Any?, Unit>
) : Observer2, FunctionDelegateProvider<Any?> {
    override val functionDelegate: FunctionBase<Any?>
        get() = this.function

    override fun onChanged(value: Any?) {
        this.function(value)
    }

    override fun equals(other: Any?): Boolean {
        return other is Observer2 && other is FunctionDelegateProvider<*> &&
                this.functionDelegate == other.functionDelegate
    }

    /**
     * Hashes the same delegate that equals compares, so equal wrappers share a hash code.
     */
    override fun hashCode(): Int {
        return this.functionDelegate.hashCode()
    }
}
