package com.valnedor.sg.channel8news.auth

import android.util.Log
import com.valnedor.sg.channel8news.content.model.wrapper.Resource
import com.valnedor.sg.channel8news.content.repository.AuthenticationRepository
import java.net.HttpURLConnection
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import retrofit2.Response

class SSOAuthMediator @Inject constructor(private val authenticationRepository: AuthenticationRepository) {

    var refreshJob: Job? = null

    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        Log.e("SSOAuthMediator", "SSO Error: $throwable")
    }

    suspend fun <T : Any> getSSOResult(block: suspend () -> Response<T>): Resource<T> {
        return try {
            val response = handleAccessToken(block)
            if (response.isSuccessful) {
                // A successful response with a null body is not a Success; it falls through to the
                // Error below.
                response.body()?.let { return Resource.Success(it) }
            }
            Resource.Error(Throwable(response.errorBody()?.charStream()?.readText() ?: ""))
        } catch (e: Exception) {
            Resource.Error(Throwable(e.message ?: e.toString()))
        }
    }


    suspend fun <T : Any> handleAccessToken(block: suspend () -> Response<T>): Response<T> {
        // Wait for a token refresh that is still running before making the call
        refreshJob?.let {
            if (!it.isActive && it.isCompleted){
            } else
                it.join()
        }

        var response = block()

        // On an unauthorised or redirected response, refresh the token and retry the call once
        if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED || response.code() == HttpURLConnection.HTTP_MOVED_TEMP) {
            // Runs outside the caller's scope; its failures are only logged, and a false refresh
            // leaves the first response as the result.
            refreshJob = CoroutineScope(Dispatchers.Default + exceptionHandler).launch {
                if (authenticationRepository.refreshAccessToken(false)) {
                    response = block()
                }
            }
        }
        // The retry assigns response inside the refresh coroutine, so return only after that job
        // finishes; otherwise the first 401 or 302 response is returned.
        refreshJob?.join()
        return response
    }

}
