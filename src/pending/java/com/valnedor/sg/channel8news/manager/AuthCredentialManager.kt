package com.valnedor.sg.channel8news.manager

import com.auth0.android.authentication.storage.CredentialsManagerException
import com.auth0.android.authentication.storage.IncompatibleDeviceException
import com.auth0.android.authentication.storage.b
import com.auth0.android.authentication.storage.c
import com.auth0.android.result.Credentials
import com.valnedor.sg.channel8news.utils.SharedPreferenceUtils
import unnamed.AuthCallback
import unnamed.TaskDispatcher

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Credentials live in one of two managers, and the saved flag under key records which one. Reads
 * follow the flag, so it has to match the last successful save.
 */
@Singleton
class AuthCredentialManager @Inject constructor(
  private val securedCredentialsManager: c,
  private val credentialsManager: b,
){

  private val key = "is_secured"

  fun clearCredentials(){
    securedCredentialsManager.a()
    credentialsManager.a()
    // Resetting the flag means the next read goes to credentialsManager.
    SharedPreferenceUtils.saveBoolean(key, false)
  }

  fun currentAuthenticationState(
    onSuccess: (credentials: Credentials) -> Unit,
    onFailure: (exception: CredentialsManagerException) -> Unit
  ) {
    // With no flag saved this defaults to false, so the unsecured manager is read.
    val isSecured = SharedPreferenceUtils.getBoolean(key, false)

    if(isSecured){
      securedCredentialsManager.e(
        emptyMap(),
        emptyMap(),
        false,
        object : AuthCallback<Credentials, CredentialsManagerException> {
          override fun onSuccess(result: Credentials) {
            onSuccess.invoke(result)
          }

          override fun onFailure(error: CredentialsManagerException) {
            onFailure.invoke(error)
          }
        }
      )
    }else{
      // Fetches the stored credentials on the manager's serial executor
      credentialsManager.d.execute(
        TaskDispatcher(
          credentialsManager,
          object : AuthCallback<Credentials, CredentialsManagerException> {
            override fun onSuccess(result: Credentials) {
              onSuccess.invoke(result)
            }

            override fun onFailure(error: CredentialsManagerException) {
              onFailure.invoke(error)
            }
          },
          emptyMap<String, String>(),
          emptyMap<String, String>(),
          2
        )
      )
    }
  }

  fun saveCredentials(
    result: Credentials,
    onSuccess: (credentials: Credentials) -> Unit,
    onFailure: (exception: CredentialsManagerException) -> Unit ) {


    try {
      securedCredentialsManager.a()
      securedCredentialsManager.f(result)
      // Only reached when both calls above return without throwing, so the flag never points at a
      // failed save.
      SharedPreferenceUtils.saveBoolean(key, true)
      onSuccess(result)
    } catch (e: CredentialsManagerException) {
      // Only an IncompatibleDeviceException cause falls back to credentialsManager, which leaves
      // the flag false. Any other failure goes straight to onFailure.
      if (e.cause is IncompatibleDeviceException) {
        try {
          credentialsManager.a()
          credentialsManager.e(result)
          SharedPreferenceUtils.saveBoolean(key, false)
          onSuccess(result)
        } catch (e: CredentialsManagerException) {
          credentialsManager.a()
          onFailure(e)
        }
      } else {
        securedCredentialsManager.a()
        onFailure(e)
      }
    }
  }
}
