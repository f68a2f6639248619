package com.valnedor.reusablecodes.agesignal.network.util

import android.app.Activity
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCanceledListener
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import java.util.concurrent.Executor

/**
 * A minimal fake implementation of Task<T>
 * used for wrapping already-available data in a Task-based API.
 *
 * It completes immediately since the result is already known.
 *
 * Supports success and failure cases, with listener-based dispatching
 * and immediate completion semantics.
 */
class FakeTask<T>(
    private val result: T? = null,
    private val exception: Exception? = null
) : Task<T>() {

    /**
     * Task is always considered complete since result is pre-known.
     */
    override fun isComplete(): Boolean = true

    /**
     * Task is successful only if no exception is present.
     */
    override fun isSuccessful(): Boolean = exception == null

    /**
     * Cancellation is not supported in this fake implementation.
     */
    override fun isCanceled(): Boolean = false

    /**
     * Returns the result if successful, otherwise throws exception stored in the task.
     */
    override fun getResult(): T? {
        // A stored exception takes precedence, so the result is returned only when the task was
        // built without one.
        if (exception == null) return result
        throw RuntimeException(exception)
        return null
    }

    /**
     * Generic result retrieval with exception type override.
     * Same behavior as getResult() in this fake implementation.
     */
    override fun <X : Throwable?> getResult(type: Class<X?>): T? {
        // The type argument is ignored, and a stored exception is passed on exactly as in
        // getResult().
        if (exception == null) return result
        throw RuntimeException(exception)
        return null
    }

    /**
     * Returns the exception if present.
     */
    override fun getException(): Exception? = exception

    /**
     * Cancellation callback is ignored since tasks cannot be cancelled.
     */
    override fun addOnCanceledListener(listener: OnCanceledListener): Task<T> = this

    /**
     * Cancellation callback is ignored since tasks cannot be cancelled.
     */
    override fun addOnCanceledListener(
        executor: Executor,
        listener: OnCanceledListener
    ): Task<T> = this

    /**
     * Immediately notifies complete listener since task is already complete.
     */
    override fun addOnCompleteListener(listener: OnCompleteListener<T>): Task<T> {
        // The listener runs synchronously on the calling thread before this method returns,
        // because the state is fixed at construction.
        listener.onComplete(this)
        return this
    }

    /**
     * Executor-based complete listener dispatch.
     */
    override fun addOnCompleteListener(
        executor: Executor,
        listener: OnCompleteListener<T>
    ): Task<T> {
        // Dispatch goes through the executor, so the callback may run after this returns, but it
        // always sees the same unchanging task.
        executor.execute { listener.onComplete(this) }
        return this
    }

    /**
     * Failure listener is invoked immediately if exception exists.
     */
    override fun addOnFailureListener(listener: OnFailureListener): Task<T> {
        // On a successful task the listener is dropped, not kept, so nothing ever calls it later.
        exception?.let { listener.onFailure(it) }
        return this
    }

    /**
     * Executor-based failure listener dispatch.
     */
    override fun addOnFailureListener(
        executor: Executor,
        listener: OnFailureListener
    ): Task<T> {
        // The executor always receives a runnable, even for a successful task, in which case that
        // runnable does nothing.
        executor.execute { exception?.let { listener.onFailure(it) } }
        return this
    }

    /**
     * Success listener is invoked immediately if no exception exists.
     */
    override fun addOnSuccessListener(listener: OnSuccessListener<in T?>): Task<T> {
        // A successful task always reaches the listener, passing the result even when it is
        // null.
        if (exception == null) listener.onSuccess(result)
        return this
    }

    /**
     * Executor-based success listener dispatch.
     */
    override fun addOnSuccessListener(
        executor: Executor,
        listener: OnSuccessListener<in T?>
    ): Task<T> {
        // The same success rule applies here, and the executor still gets a runnable either
        // way.
        executor.execute { if (exception == null) listener.onSuccess(result) }
        return this
    }

    /**
     * Not supported in this fake implementation.
     */
    override fun <TContinuationResult : Any?> continueWith(
        continuation: Continuation<T?, TContinuationResult>
    ): Task<TContinuationResult?> =
        throw UnsupportedOperationException("continueWith not implemented for FakeTask")

    /**
     * Not supported in this fake implementation.
     */
    override fun <TContinuationResult : Any?> continueWith(
        executor: Executor,
        continuation: Continuation<T?, TContinuationResult?>
    ): Task<TContinuationResult?> =
        throw UnsupportedOperationException("continueWith not implemented for FakeTask")

    /**
     * Not supported in this fake implementation.
     */
    override fun <TContinuationResult : Any?> continueWithTask(
        continuation: Continuation<T?, Task<TContinuationResult?>>
    ): Task<TContinuationResult?> =
        throw UnsupportedOperationException("continueWithTask not implemented for FakeTask")

    /**
     * Not supported in this fake implementation.
     */
    override fun <TContinuationResult : Any?> continueWithTask(
        executor: Executor,
        continuation: Continuation<T?, Task<TContinuationResult?>>
    ): Task<TContinuationResult?> =
        throw UnsupportedOperationException("continueWithTask not implemented for FakeTask")

    /**
     * Activity-scoped failure listener is treated same as normal failure listener.
     */
    override fun addOnFailureListener(
        activity: Activity,
        listener: OnFailureListener
    ): Task<T> = addOnFailureListener(listener)

    /**
     * Activity-scoped success listener is treated same as normal success listener.
     */
    override fun addOnSuccessListener(
        activity: Activity,
        listener: OnSuccessListener<in T?>
    ): Task<T> = addOnSuccessListener(listener)
}
