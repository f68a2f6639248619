/*
 * Checks that following a tag is not taken as following a special report, even when the tag's id
 * equals the report's nid. The follow is stored in a UserRepository over the Robolectric
 * application. A CmsSource built on an OkHttp interceptor answers every request with one report of
 * nid 42. SpecialReportsUseCase combines the two, and its LiveData is watched by loaded, which
 * pumps the main looper until a result other than Loading arrives.
 */
package com.valnedor.sg.channel8news.core.usecase.user

import android.os.Looper
import androidx.lifecycle.LiveData
import com.valnedor.mobilesso.MCMobileSSO
import com.valnedor.sg.channel8news.data.content.cms.source.remote.CmsSource
import com.valnedor.sg.channel8news.domain.model.BasicTag
import com.valnedor.sg.channel8news.domain.model.Result
import com.valnedor.sg.channel8news.domain.model.SpecialReport
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The followed special reports: FollowUseCase and SpecialReportsUseCase over the preferences. */
@RunWith(RobolectricTestRunner::class)
class SpecialReportsUseCaseTest {
    private val users = UserRepository(RuntimeEnvironment.getApplication(), MCMobileSSO())

    /** A CMS whose only special report has nid 42: it answers every request with it. */
    private val cms = CmsSource(OkHttpClient.Builder().addInterceptor { chain ->
        Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
            .body("""{"data":[{"id":"sr42","attributes":{"nid":42,"title":"Report"}}]}""".toResponseBody()).build()
    }.build())

    /** Observes this and runs the main looper until it has loaded. */
    private fun LiveData<Result<List<SpecialReport>>>.loaded(): Result<List<SpecialReport>>? {
        var last: Result<List<SpecialReport>>? = null
        // observeForever keeps the LiveData active without a lifecycle owner, and every value it
        // emits overwrites last.
        observeForever { last = it }
        // The 20-second deadline bounds the wait. If it passes, loaded returns whatever it saw
        // last, which may still be null or Loading, so the assertion fails on that value instead
        // of hanging.
        val deadline = System.currentTimeMillis() + 20_000
        while ((last == null || last == Result.Loading) && System.currentTimeMillis() < deadline) {
            // idle runs the main-thread tasks queued so far, and the 50 ms sleep gives work off
            // the main thread time to post its result before the next pass.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        return last
    }

    @Test
    fun aFollowedTagWhoseTidIsAReportsNidFollowsNoSpecialReport() {
        // The tag is numbered 42 to match the report's nid 42, so a use case that matched follows
        // on the number alone would list the report and fail the empty-list assertion.
        FollowUseCase(users)(BasicTag(42, "t42", "Tag", "/tag"))

        assertEquals(Result.Success(emptyList<SpecialReport>()), SpecialReportsUseCase(cms, users).execute().loaded())
    }
}
