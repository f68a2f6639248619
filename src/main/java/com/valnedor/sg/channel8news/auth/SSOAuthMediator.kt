package com.valnedor.sg.channel8news.auth

import android.util.Log
import com.valnedor.sg.channel8news.content.model.wrapper.Resource
import com.valnedor.sg.channel8news.content.repository.AuthenticationRepository
import java.net.HttpURLConnection
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import retrofit2.Response

class SSOAuthMediator @Inject constructor(private val authenticationRepository: AuthenticationRepository) {

    var refreshJob: Job? = null

    private var refreshResult: Deferred<Boolean>? = null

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
            // Runs outside the caller's scope and is shared by concurrent callers; its failures are
            // only logged, and a false refresh leaves the first response as the result.
            val refresh = synchronized(this) {
                refreshResult?.takeIf { it.isActive }
                    ?: CoroutineScope(Dispatchers.Default + exceptionHandler).async {
                        try {
                            authenticationRepository.refreshAccessToken(false)
                        } catch (e: Exception) {
                            Log.e("SSOAuthMediator", "SSO Error: $e")
                            false
                        }
                    }.also {
                        refreshResult = it
                        refreshJob = it
                    }
            }
            if (refresh.await()) {
                response = block()
            }
        }
        // Return only after any running refresh job finishes.
        refreshJob?.join()
        return response
    }

}
