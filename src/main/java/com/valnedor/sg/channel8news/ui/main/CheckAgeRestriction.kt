/*
 * Runs the age check once, using the fake or real repository call depending on useTestMode, and
 * writes the outcome into the view model's state flows.
 */
package com.valnedor.sg.channel8news.ui.main

import com.valnedor.reusablecodes.agesignal.model.AgeSignalVerification
import com.valnedor.reusablecodes.agesignal.repository.AgeConfigRepository
import java.util.concurrent.CancellationException

class CheckAgeRestriction(
    private val useTestMode: Boolean,
    private val repository: AgeConfigRepository,
    private val viewModel: MainViewModel
) {
    suspend fun run() {
        try {
            val result = if (useTestMode) {
                repository.getAgeConfigAndVerificationFakeApi("8world")
            } else {
                repository.getAgeConfigAndVerification(viewModel.appContext, "8world")
            }
            viewModel._ageRestrictedFlow.value = result
            if (result is AgeSignalVerification.Blocked) {
                // A blocked result also publishes its popup text, or an empty string when the
                // description is null.
                viewModel._popupMessageFlow.value = result.popupMessage.description ?: ""
            }
            // An Error result leaves _shouldVerifyAge as it was; every other result sets it to
            // false.
            if (result !is AgeSignalVerification.Error) {
                viewModel._shouldVerifyAge.value = false
            }
        } catch (e: Throwable) {
            // Cancellation is rethrown so the coroutine still stops, since catching Throwable
            // would otherwise swallow it.
            if (e is CancellationException) throw e
            // On failure the user is let through without age verification
            viewModel._ageRestrictedFlow.value = AgeSignalVerification.Allowed
            viewModel._shouldVerifyAge.value = false
        }
    }
}
