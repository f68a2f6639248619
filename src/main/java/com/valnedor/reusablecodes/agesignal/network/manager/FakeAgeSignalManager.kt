package com.valnedor.reusablecodes.agesignal.network.manager

import com.google.android.gms.tasks.Task
import com.valnedor.reusablecodes.agesignal.model.AgeSignalData
import com.valnedor.reusablecodes.agesignal.network.util.FakeTask

/**
 * Test double for [AgeSignalManager]. Returns a fixed, pre-defined [AgeSignalData].
 *
 * Convenience factories:
 * - [FakeAgeSignalManager.verified] — fully-verified adult
 * - [FakeAgeSignalManager.declared] — self-reported age range
 * - [FakeAgeSignalManager.supervised] — supervised minor
 * - [FakeAgeSignalManager.supervisedDenied] — parental consent declined
 * - [FakeAgeSignalManager.supervisedPending] — parental consent pending
 * - [FakeAgeSignalManager.unknown] — age could not be determined
 */
class FakeAgeSignalManager(private val data: AgeSignalData) : AgeSignalManager {

    /**
     * Every call yields the same data given at construction, and no exception is ever supplied to
     * the task.
     */
    override fun checkAgeSignals() : Task<AgeSignalData> {
        return FakeTask(
            result = data
        )
    }

    /**
     * Status codes follow the userStatus list on ConfigApi.fetchFakeAgeSignal. Only declared and
     * supervised carry an age range, and either bound may still be null. The other factories leave
     * both bounds null. Each call builds a new instance.
     */
    companion object {
        /** Adult who has self-declared an age range (status 5). */
        fun declared(ageLower: Int?, ageUpper: Int?) = FakeAgeSignalManager(
            AgeSignalData(userStatus = 5, ageLower = ageLower, ageUpper = ageUpper)
        )

        /** Supervised minor with a known age range (status 1). */
        fun supervised(ageLower: Int?, ageUpper: Int?) = FakeAgeSignalManager(
            AgeSignalData(userStatus = 1, ageLower = ageLower, ageUpper = ageUpper)
        )

        /** Parental consent has been denied (status 3). */
        fun supervisedDenied() = FakeAgeSignalManager(
            AgeSignalData(
                userStatus = 3,
                ageLower = null,
                ageUpper = null
            )
        )

        /** Parental consent is still pending (status 2). */
        fun supervisedPending() = FakeAgeSignalManager(
            AgeSignalData(
                userStatus = 2,
                ageLower = null,
                ageUpper = null
            )
        )

        /** Age could not be determined (status 4). */
        fun unknown() = FakeAgeSignalManager(
            AgeSignalData(
                userStatus = 4,
                ageLower = null,
                ageUpper = null
            )
        )

        /** Adult whose age has been fully verified (status 0). */
        fun verified() = FakeAgeSignalManager(
            AgeSignalData(userStatus = 0, ageLower = null, ageUpper = null)
        )
    }
}
