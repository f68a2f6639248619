/*
 * Derives the followed special-report nids by mapping the LiveData of SpecialReportsUseCase. A
 * Success keeps only each report's nid, while Error and Loading pass through unchanged.
 */
package com.valnedor.sg.channel8news.core.usecase.user

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.valnedor.sg.channel8news.domain.model.Result

/** The nids of the special reports the user follows. */
class GetFollowedSpecialReportIdsUseCase(private val specialReportsUseCase: SpecialReportsUseCase) {
    fun execute(): LiveData<Result<List<Int>>> = specialReportsUseCase.execute().map { result ->
        when (result) {
            is Result.Success -> Result.Success(result.data.map { it.nid })
            is Result.Error -> result
            Result.Loading -> Result.Loading
        }
    }
}
