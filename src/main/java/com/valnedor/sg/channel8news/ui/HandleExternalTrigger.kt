package com.valnedor.sg.channel8news.ui

import android.content.Intent
import android.webkit.URLUtil

import com.adobe.marketing.mobile.Assurance
import com.valnedor.sg.channel8news.analytics.mixpanel.MixPanelKeys
import com.valnedor.sg.channel8news.utils.BitlyUrlResolver

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun MainActivity.handleExternalTriggerIntent(intent: Intent) {
    // Read before the link is resolved, so a default is set later only when the sender gave no
    // trigger action.
    val triggerActionMissing = intent.getStringExtra("trigger_action")
        .isNullOrEmpty()

    // The intent data wins; the "url" extra is used only when it is a valid URL.
    val url = (intent.data?.toString()
        ?: intent.getStringExtra("url")?.takeIf { URLUtil.isValidUrl(it) })
        ?.let { deepLinkUrl ->
            withContext(Dispatchers.IO) {
                // Resolution runs off the main thread, and a null result keeps the original link.
                BitlyUrlResolver.resolve(deepLinkUrl) ?: deepLinkUrl
            }
        }

    // Mark the intent so the deep link is not handled again
    intent.putExtra("deeplink_handled", true)

    if (url != null) {
        Assurance.startSession(url)
    }

    // An empty link still starts an Assurance session above but stops here.
    if (url.isNullOrEmpty()) return

    // "isAPP=1" anywhere in the link, in any case, marks it as coming from a push.
    val entrySource = if (url.contains("isAPP=1", ignoreCase = true)) {
        MixPanelKeys.EntrySource.PUSH
    } else {
        MixPanelKeys.EntrySource.DEEP_LINK
    }

    // Default the trigger action to deep link when none was given
    if (triggerActionMissing) {
        navigationViewModel.setTriggerAction(MixPanelKeys.TriggerAction.DEEP_LINK)
    }

    setAppLaunchEntrySource(entrySource)

    // Links opened from within an article are handled in-app when possible
    if (intent.getStringExtra("trigger_action") == MixPanelKeys.TriggerAction.IN_ARTICLE_LINK.triggerAction &&
        handleInAppArticleLink(url)
    ) {
        return
    }

    // Otherwise hand the link to the main view model
    mainViewModel.handleDeepLinkIntent(url)

    // The processing flag is set only for push links, after the link is handed over.
    if (entrySource == MixPanelKeys.EntrySource.PUSH) {
        mainViewModel.isProcessingNotificationLink.value = true
    }
}
