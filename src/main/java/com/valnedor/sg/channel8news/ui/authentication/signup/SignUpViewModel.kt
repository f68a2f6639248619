/*
 * Drives sign-up. It keeps a single SignUpModel, built on the repository, which the form fills in.
 * It also exposes the repository's event, loading and auth-state flows as LiveData. signUp reads
 * the filled model and passes its fields to the repository.
 */
package com.valnedor.sg.channel8news.ui.authentication.signup

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.ViewModel
import com.valnedor.mobilesso.MCMobileSSOAuthStatus
import com.valnedor.mobilesso.MCMobileSSOUserGender
import com.valnedor.sg.channel8news.content.model.SsoEvent
import com.valnedor.sg.channel8news.content.model.wrapper.Event
import com.valnedor.sg.channel8news.content.network.request.SignUpModel
import com.valnedor.sg.channel8news.content.repository.AuthenticationRepository
import kotlinx.coroutines.flow.filter
import java.util.Date
import javax.inject.Inject

class SignUpViewModel @Inject constructor(
  private val authRepository: AuthenticationRepository,
) : ViewModel() {

  private val signUpModel = SignUpModel(authRepository)

  /**
   * Only events whose content has status ErrorSignup get through. Every other status on the shared
   * event flow is dropped.
   */
  val errorEvent: LiveData<Event<SsoEvent>> = authRepository.getEventFlow().filter {
    val event = it.peekContent()
    event.status == MCMobileSSOAuthStatus.ErrorSignup
  }.asLiveData()
  val loading: LiveData<Boolean> = authRepository.getLoadingFlow().asLiveData()

  /**
   * 0 becomes Male and 1 becomes Female. Any other value, such as 2 or -1, becomes PreferNotToSay.
   */
  private fun toSSOGender(gender: Int): MCMobileSSOUserGender = when (gender) {
    0 -> MCMobileSSOUserGender.Male
    1 -> MCMobileSSOUserGender.Female
    else -> MCMobileSSOUserGender.PreferNotToSay
  }

  val authState = authRepository.authStateFlow.asLiveData()

  fun getSignUpModel() = signUpModel

  fun signUp() {
    // A null genderData cancels the call entirely. A missing birth date is replaced by the current
    // Date. optIn entries are joined with commas, so "a" and "b" give "a,b".
    signUpModel.genderData?.let(::toSSOGender)?.let { gender ->
      authRepository.signUp(
        signUpModel.firstNameData,
        signUpModel.lastNameData,
        signUpModel.emailData,
        signUpModel.passwordData,
        gender,
        signUpModel.dayOfBirth ?: Date(),
        signUpModel.subscribed,
        signUpModel.optIn.joinToString(",")
      )
    }
  }
}
