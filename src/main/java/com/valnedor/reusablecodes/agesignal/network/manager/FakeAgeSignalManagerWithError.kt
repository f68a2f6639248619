package com.valnedor.reusablecodes.agesignal.network.manager

import com.google.android.gms.tasks.Task
import com.valnedor.reusablecodes.agesignal.model.AgeSignalData
import com.valnedor.reusablecodes.agesignal.network.util.FakeTask

/** Test double for [AgeSignalManager] whose check always fails with the given error code. */
class FakeAgeSignalManagerWithError(private val errorCode: Int) : AgeSignalManager {

    override fun checkAgeSignals(): Task<AgeSignalData> =
        FakeTask(exception = FakeAgeSignalsException(errorCode))
}
