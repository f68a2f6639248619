/*
 * Handles callbacks from the Airship push SDK; most of them are empty or return false. The
 * callback b with one e_2 argument checks the action for a url entry. If there is one, it fetches
 * a JSON API article query for the url's last path segment on an IO coroutine and waits for the
 * fetch to finish. It then starts MainActivity with the url, tagged isApp=1, and with the length
 * of the response.
 */
package com.valnedor.sg.channel8news

import android.content.Context
import android.content.Intent
import android.net.Uri

import com.valnedor.sg.channel8news.util.NetworkChecker

import com.urbanairship.UAirship
import com.urbanairship.push.PushMessage
import com.urbanairship.push.d_2
import com.urbanairship.push.e_2
import com.urbanairship.push.g_2
import com.urbanairship.push.h_2
import com.urbanairship.push.k_2
import com.urbanairship.x.b

import java.net.URL

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class UrbanAirshipReceiver : g_2, k_2, b, h_2 {
    override fun b(id: String?) {
        val airship = UAirship.C()
        val channel = airship.e()
        channel.j()
    }

    override fun a(id: String?) {

    }

    override fun c(id: String?) {

    }

    override fun a(message: PushMessage, isNotificationQueued: Boolean) {

    }

    override fun a(notificationInfo: e_2, details: d_2) {

    }

    override fun b(notificationInfo: e_2, details: d_2): Boolean {
        return false
    }

    override fun c(notificationInfo: e_2) {

    }

    override fun a(notificationInfo: e_2) {

    }

    /**
     * Returns true only after starting the activity. Without a url entry it returns false and does
     * nothing.
     */
    override fun b(notificationInfo: e_2): Boolean {
        val action = notificationInfo.a()
        if (action.a("url")) {
            val url: String = action.a("url", "https://www.news-site.example")
            // Stays 0 when there is no network or the request throws, since the exception is
            // swallowed. The activity still opens either way.
            var articleNodeLength = 0
            val context: Context = UAirship.u()
            val fetchJob = CoroutineScope(Dispatchers.IO).launch {
                if (NetworkChecker.isNetworkAvailable(context)) {
                    try {
                        m.a.a.a("url: $url")
                        val content  = Uri.parse(url)
                        val urlPath = content.lastPathSegment
                        // Example: for .../news/story-1, the last segment is story-1 and the query
                        // becomes filter[field_path]=/story-1. This inner url only shadows the
                        // outer one inside the try block.
                        val url = URL("https://www.news-site.example/jsonapi/node/article?filter%5Bfield_path%5D=%2F${urlPath}")
                        // readText reads the whole body on this IO thread, and only its character
                        // count is kept.
                        articleNodeLength = url.readText().length

                    } catch (e: Exception) {
                    }
                }
            }

            // Wait for the background article fetch to finish before opening the screen
            runBlocking { fetchJob.join() }


            val intent = Intent(context, MainActivity::class.java)

            intent.putExtra("INTERNAL_WEB_URL", Uri.parse(url).buildUpon().appendQueryParameter("isApp", "1").build().toString())
            intent.putExtra("articleNodeLength", articleNodeLength)
            // Starting an activity from a context that is not an Activity requires
            // FLAG_ACTIVITY_NEW_TASK.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
            return true
        }
        return false
    }
}
