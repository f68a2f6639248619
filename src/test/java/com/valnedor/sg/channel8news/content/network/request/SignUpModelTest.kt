/*
 * Builds SignUpModel through its generated factory, with an AuthenticationRepository wired from
 * AuthModule's providers. It then feeds email and password pairs through the model's LiveData
 * inputs and reads areAllLoginFieldsValid. Robolectric supplies the application context and the
 * main looper.
 */
package com.valnedor.sg.channel8news.content.network.request

import android.content.Context
import android.os.Looper
import com.valnedor.sg.channel8news.auth.di.AuthModule
import com.valnedor.sg.channel8news.content.model.wrapper.Event
import com.valnedor.sg.channel8news.content.repository.AuthenticationRepository
import com.valnedor.sg.channel8news.manager.AuthCredentialManager
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SignUpModelTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    private val client = AuthModule.provideAuthenticationApiClient(AuthModule.provideAuth0())
    private val secureCredentialsManager = AuthModule.provideSecuredCredentialsManager(context, client)
    private val model = SignUpModel_Factory.newInstance(
        AuthenticationRepository(
            AuthModule.provideAuth0(),
            AuthCredentialManager(secureCredentialsManager, AuthModule.provideCredentialsManager(context, client)),
            client,
            secureCredentialsManager,
            context.getSharedPreferences("DEP_PREF_APP", Context.MODE_PRIVATE)
        )
    )

    /**
     * Sets both fields as Event values, then drains the main looper so that anything reacting to
     * them runs before validity is read.
     */
    private fun type(email: String, password: String): Boolean {
        model.onEmailTextSet.value = Event(email)
        model.onPasswordTextSet.value = Event(password)
        shadowOf(Looper.getMainLooper()).idle()
        return model.areAllLoginFieldsValid()
    }

    @Test
    fun loginNeedsAValidEmailAndAPasswordMeetingTheRules() {
        // Each error LiveData gets an empty observer, so it stays active while the fields are
        // typed.
        listOf(model.isEmailInError, model.isPasswordInError, model.isPasswordInErrorForLogin).forEach { it.observeForever { } }

        // Nine characters with letters, digits and a symbol, together with a well-formed email,
        // are accepted.
        assertTrue(type("reader@example.com", "abc12345!"))
        // An email whose domain has no dot is refused, even with a valid password.
        assertFalse(type("reader@example", "abc12345!"))
        // Too short, no symbol, and the email itself are each refused.
        assertFalse(type("reader@example.com", "ab12!"))
        // Nine characters, but no symbol.
        assertFalse(type("reader@example.com", "abc123456"))
        // The password is exactly the email.
        assertFalse(type("a1!@b.co", "a1!@b.co"))
    }
}
