/*
 * Adapts the Play age signals client to the AgeSignalManager interface by turning its Task into a
 * new Task of AgeSignalData. One client and one request are built at construction and reused for
 * every check. On success, the result is mapped field by field into AgeSignalData; on failure, the
 * exception is passed on unchanged, so the returned task completes only when the library task
 * does.
 */
package com.valnedor.reusablecodes.agesignal.network.manager

import android.content.Context

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.play.agesignals.AgeSignalsManager
import com.google.android.play.agesignals.AgeSignalsManagerFactory
import com.google.android.play.agesignals.AgeSignalsRequest
import com.valnedor.reusablecodes.agesignal.model.AgeSignalData

/**
 * Wraps [AgeSignalsManager] behind [AgeSignalManager] for testability.
 */
internal class RealAgeSignalManager(context: Context) : AgeSignalManager {
    private val manager: AgeSignalsManager = AgeSignalsManagerFactory.create(context)
    private val request: AgeSignalsRequest = AgeSignalsRequest.builder().build()

    override fun checkAgeSignals(): Task<AgeSignalData> {
        // A separate completion source is needed because the library result type differs from
        // AgeSignalData; exactly one of the two listeners below completes it.
        val source = TaskCompletionSource<AgeSignalData>()
        manager.checkAgeSignals(request)
            .addOnSuccessListener { result ->
                source.setResult(
                    AgeSignalData(
                        // Missing status is treated as unknown (4)
                        userStatus = result.userStatus() ?: 4,
                        ageLower = result.ageLower(),
                        ageUpper = result.ageUpper()
                    )
                )
            }
            .addOnFailureListener { exception: Exception ->
                source.setException(exception)
            }
        return source.task
    }
}
