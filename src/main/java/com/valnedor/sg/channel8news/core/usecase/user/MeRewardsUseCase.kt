/*
 * Loads the user's MeRewards data as LiveData on the IO dispatcher. It emits Loading first, then a
 * single Success or Error.
 */
package com.valnedor.sg.channel8news.core.usecase.user

import androidx.lifecycle.liveData
import com.valnedor.sg.channel8news.data.remote.service.MeRewardsService
import com.valnedor.sg.channel8news.data.user.model.MeRewardsUserData
import com.valnedor.sg.channel8news.domain.model.Result
import kotlinx.coroutines.Dispatchers

/** The signed-in user's MeRewards figures, loading then succeeding or failing. */
class MeRewardsUseCase(private val service: MeRewardsService) {
    fun execute() = liveData<Result<MeRewardsUserData>>(Dispatchers.IO) {
        emit(Result.Loading)
        emit(try {
            // A response with no user becomes an IOException, so it ends as Error rather than a
            // Success holding null.
            Result.Success(service.getMeRewards().user ?: throw java.io.IOException("no MeRewards user data"))
        } catch (e: Exception) {
            Result.Error(e)
        })
    }
}
