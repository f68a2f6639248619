package com.valnedor.sg.channel8news.utils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import com.newrelic.agent.android.instrumentation.LogInstrumentation

import java.util.concurrent.atomic.AtomicBoolean

/**
 * A [MutableLiveData] subclass that will only notify a single registered observer about a value
 * change per setValue call.
 */
class SingleLiveEvent<T> : MutableLiveData<T>() {
    /**
     * Set by setValue and cleared by the first wrapped observer that sees it, so one value reaches
     * one observer only.
     */
    private val pending = AtomicBoolean(false)

    /**
     * Emits a null value to the observer.
     */
    fun call() {
        // Goes through setValue, so the null is delivered like any other value.
        value = null
    }

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        // Only a warning; the extra observer is still registered, but it competes for the same
        // pending flag.
        if (hasActiveObservers())
            LogInstrumentation.w(
                TAG,
                "Multiple observers registered but only one will be notified of changes."
            )

        // Only forward a value once per setValue call
        super.observe(owner, Observer { t ->
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(t)
            }
        })
    }

    /**
     * The flag must be set before super.setValue, which can dispatch to active observers straight
     * away.
     */
    override fun setValue(value: T?) {
        pending.set(true)
        super.setValue(value)
    }

    companion object {

        private const val TAG = "SingleLiveEvent"
    }
}
