/*
 * Keeps Auth0 login credentials in one of two stores, the SecureCredentialsManager or the plain
 * CredentialsManager, and records which one holds them in a shared-preference boolean.
 * saveCredentials tries the secure store first and sets the flag true. It falls back to the plain
 * store, setting the flag false, only when the secure save fails with a cause named
 * IncompatibleDeviceException. currentAuthenticationState reads the flag to choose which store to
 * read. clearCredentials wipes both stores and resets the flag.
 */
package com.valnedor.sg.channel8news.manager

import com.auth0.android.authentication.storage.CredentialsManagerException
import com.auth0.android.authentication.storage.CredentialsManager
import com.auth0.android.authentication.storage.SecureCredentialsManager
import com.auth0.android.callback.Callback
import com.auth0.android.result.Credentials
import com.valnedor.sg.channel8news.utils.SharedPreferenceUtils

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AuthCredentialManager @Inject constructor(
  private val securedCredentialsManager: SecureCredentialsManager,
  private val credentialsManager: CredentialsManager,
){

  /**
   * Preference key for the flag: true means the credentials were last saved through
   * securedCredentialsManager.
   */
  private val key = "is_secured"

  /**
   * Both stores are cleared whatever the flag says, so no credentials remain in the store that is
   * not in use.
   */
  fun clearCredentials(){
    securedCredentialsManager.clearCredentials()
    credentialsManager.clearCredentials()
    SharedPreferenceUtils.saveBoolean(key, false)
  }

  fun currentAuthenticationState(
    onSuccess: (credentials: Credentials) -> Unit,
    onFailure: (exception: CredentialsManagerException) -> Unit
  ) {
    // A flag that was never written reads as false, so the plain store is used.
    val isSecured = SharedPreferenceUtils.getBoolean(key, false)

    if(isSecured){
      // No scope, zero minimum TTL, no extra parameters and no forced refresh; the result and any
      // error go straight to the caller's lambdas.
      securedCredentialsManager.getCredentials(
        null,
        0,
        emptyMap(),
        false,
        object : Callback<Credentials, CredentialsManagerException> {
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
      credentialsManager.getCredentials(
          null,
          0,
          emptyMap(),
          false,
          object : Callback<Credentials, CredentialsManagerException> {
            override fun onSuccess(result: Credentials) {
              onSuccess.invoke(result)
            }

            override fun onFailure(error: CredentialsManagerException) {
              onFailure.invoke(error)
            }
          }
      )
    }
  }

  fun saveCredentials(
    result: Credentials,
    onSuccess: (credentials: Credentials) -> Unit,
    onFailure: (exception: CredentialsManagerException) -> Unit ) {


    try {
      // The old entry is removed first, and the flag is written only after the save succeeds.
      securedCredentialsManager.clearCredentials()
      securedCredentialsManager.saveCredentials(result)
      SharedPreferenceUtils.saveBoolean(key, true)
      onSuccess(result)
    } catch (e: CredentialsManagerException) {
      // Only an IncompatibleDeviceException cause falls back to credentialsManager, which leaves
      // the flag false. Any other failure goes straight to onFailure.
      // The library keeps IncompatibleDeviceException internal, so it is told by name.
      if (e.cause?.javaClass?.simpleName == "IncompatibleDeviceException") {
        try {
          credentialsManager.clearCredentials()
          credentialsManager.saveCredentials(result)
          SharedPreferenceUtils.saveBoolean(key, false)
          onSuccess(result)
        } catch (e: CredentialsManagerException) {
          // If the fallback save also fails, the plain store is cleared and the error goes to the
          // caller.
          credentialsManager.clearCredentials()
          onFailure(e)
        }
      } else {
        // The secure store is cleared again so a partly written entry is not read later.
        securedCredentialsManager.clearCredentials()
        onFailure(e)
      }
    }
  }
}
