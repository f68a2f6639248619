package com.valnedor.sg.channel8news.ui.videoTopic

import unnamed.FunctionBase
import unnamed.FunctionDelegateProvider
import unnamed.Observer2

// Wraps a function as an observer; two wrappers are equal when they wrap the same function.
private class FunctionObserver(private val function: Function1<Any?, Unit?>) : Observer2<Any?>, FunctionDelegateProvider {
    override fun onChanged(p0: Any?) {
        function(p0)
    }

    /**
     * Equality goes through functionDelegate, so a new wrapper of the same function matches an
     * existing one; hashCode must stay consistent with this.
     */
    override fun equals(other: Any?): Boolean {
        if (other is Observer2<*> && other is FunctionDelegateProvider)
            return functionDelegate == other.functionDelegate
        return false
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

    override val functionDelegate: FunctionBase<*>
        get() = function
}
