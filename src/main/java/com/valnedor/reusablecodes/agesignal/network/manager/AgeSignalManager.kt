package com.valnedor.reusablecodes.agesignal.network.manager

import com.google.android.gms.tasks.Task
import com.valnedor.reusablecodes.agesignal.model.AgeSignalData

/** Source of the Play age signals, real or fake. */
interface AgeSignalManager {
    fun checkAgeSignals(): Task<AgeSignalData>
}
