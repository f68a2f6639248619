/*
 * Wraps a one-argument function as a lifecycle Observer whose equality and hash both come from the
 * wrapped function. As a result, two wrappers around the same function count as one observer.
 */
package com.valnedor.sg.channel8news.ui.article

import unnamed.FunctionBase
import unnamed.FunctionDelegateProvider
import androidx.lifecycle.Observer

internal class ArticleFragmentObserver(
    private val function: Function1<Any?, Unit>

    ,
    ) : Observer<Any?>, FunctionDelegateProvider {
    public override operator fun equals(other: Any?): Boolean {
        val that = other
        // Equality holds only against objects that are both Observers and delegate providers, and
        // then compares their delegates.
        if (that !is Observer<*> || that !is FunctionDelegateProvider)
            return false
        return getFunctionDelegate() == that.getFunctionDelegate()
    }

    public override fun getFunctionDelegate(): FunctionBase<*> = function

    public override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    public override fun onChanged(value: Any?) {
        function.invoke(value)
    }
}
