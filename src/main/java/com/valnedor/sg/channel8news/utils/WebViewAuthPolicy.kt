package com.valnedor.sg.channel8news.utils

import android.content.Context
import android.webkit.HttpAuthHandler

import com.valnedor.sg.channel8news.R

import java.util.Locale

/**
 * Decides whether WebView may answer an HTTP auth challenge with the configured credentials.
 */
object WebViewAuthPolicy {

    /**
     * Use the configured credentials only for protected hosts in the staging and preproduction flavors.
     */
    fun shouldUseConfiguredCredentials(
        context: Context?,
        host: String?,
        flavor: String = "production",
        credentialsId: String = "CMS_USERNAME_PLACEHOLDER",
        credentialsPassword: String = "CMS_PASSWORD_PLACEHOLDER"
    ): Boolean {
        // Fails closed: a missing context or host, any other flavor, or blank credentials all
        // return false.
        if (context == null || host.isNullOrEmpty()) return false
        if (flavor != "staging" && flavor != "preproduction") return false
        if (credentialsId.isBlank() || credentialsPassword.isBlank()) return false

        // Normalised the same way as protectedHosts. ROOT keeps locale casing rules out. Only
        // exact matches count, not subdomains.
        val normalizedHost = host.trim().lowercase(Locale.ROOT).removeSuffix(".")
        return protectedHosts(context).contains(normalizedHost)
    }

    /**
     * Protected hosts come from the deep-link host strings.
     */
    fun protectedHosts(context: Context): Set<String> {
        return listOf(
            context.getString(R.string.deeplink_host),
            context.getString(R.string.deeplink_host_vibes),
            context.getString(R.string.deeplink_host_so_young)
        ).map { it.trim().lowercase(Locale.ROOT).removeSuffix(".") }
            .filterNot { it.isBlank() }
            .toSet()
    }

    fun proceedWithConfiguredCredentials(handler: HttpAuthHandler?) {
        // Uses these literals whatever was passed to the check above. A null handler is ignored.
        handler?.proceed("CMS_USERNAME_PLACEHOLDER", "CMS_PASSWORD_PLACEHOLDER")
    }
}
