package com.valnedor.sg.channel8news.analytics.impl

import com.valnedor.sg.channel8news.analytics.event.AppThemeEvent
import com.valnedor.sg.channel8news.analytics.event.HomeActionEvent
import com.valnedor.sg.channel8news.analytics.event.TopModuleClickEvent
import com.valnedor.sg.channel8news.analytics.event.TopModuleViewEvent
import com.valnedor.sg.channel8news.analytics.event.VerticalVideoModuleClickEvent
import com.valnedor.sg.channel8news.analytics.event.VerticalVideoModuleViewEvent
import com.valnedor.sg.channel8news.content.model.analytics.MediaViewEvent
import com.valnedor.sg.channel8news.utils.SharedPreferenceUtils
import unnamed.ArticleSummaryEvent
import unnamed.DictionaryEvent
import unnamed.FastActionEvent
import unnamed.FastCategoryToggleEvent
import unnamed.FastProgressEvent
import unnamed.FastStartEvent
import unnamed.GameLifecycleEvent
import unnamed.InboxClickEvent
import unnamed.InboxDeleteEvent
import unnamed.InboxItemEvent
import unnamed.TtsLaunchEvent

/**
 * Dispatches on the runtime type of data. Null or an unmatched type sends nothing. The action
 * argument is not used for InboxDeleteEvent.
 */
private suspend fun AnalyticsManagerImpl.trackAction(data: Any?, action: String) {
    when (data) {
        is MediaViewEvent -> detailAdobe?.let {
            adobeRepository.trackMediaViewAction(
                mediaViewEvent = data,
                mediaViewEventName = action,
                vsoProfileId = authenticationRepository.getSsoProfileId(),
                swId = SharedPreferenceUtils.getString("uid"),
                ssoProfile = authenticationRepository.getSsoProfile(),
                appManager = appManager,
                lastPageName = previousPageName,
                adobe = it
            )
        }
        is InboxClickEvent,
        is InboxItemEvent -> adobeRepository.trackInboxClickAction(
            inboxItemClickEventName = action,
            lastPageName = previousPageName,
            adobeServer = server
        )
        is InboxDeleteEvent -> adobeRepository.trackInboxDeleteAction(
            messageId = data.event.messageId,
            adobeServer = sectionAdobe?.getPageValue("mcs.sdk4.server"),
            messageDeleteEventName = data.deleteAction
        )
        is TtsLaunchEvent -> adobeRepository.trackTtsLaunchAction(
            ttsLaunchEventName = action,
            analyticModel = data.event,
            swId = SharedPreferenceUtils.getString("uid"),
            ssoProfile = authenticationRepository.getSsoProfile(),
            appManager = appManager,
            adobe = sectionAdobe,
            mediaPreviousPage = mediaPreviousPage
        )
        is HomeActionEvent -> adobeRepository.trackHomeAction(
            homeActionEventName = action,
            lastPageName = previousPageName,
            adobeServer = server
        )
        is TopModuleViewEvent -> {
            // View events are tracked only once per action name.
            if (!actionViewMap.contains(action)) {
                adobeRepository.trackHotTopicsAction(
                    topModuleViewEventName = action,
                    lastPageName = previousPageName,
                    adobeServer = sectionAdobe?.getPageValue("mcs.sdk4.server"),
                    adobe = sectionAdobe,
                    event = data
                )
                // The action is marked only after the tracking call returns. If
                // trackHotTopicsAction throws, the action stays unmarked and a later view event is
                // tracked again.
                actionViewMap[action] = true
            }
        }
        is TopModuleClickEvent -> adobeRepository.trackHotTopicsClickAction(
            topModuleClickEventName = action,
            lastPageName = previousPageName,
            adobeServer = sectionAdobe?.getPageValue("mcs.sdk4.server"),
            adobe = sectionAdobe,
            event = data
        )
        is VerticalVideoModuleViewEvent -> {
            // This shares actionViewMap with TopModuleViewEvent. An action name already tracked by
            // either view type suppresses the other.
            if (!actionViewMap.contains(action)) {
                adobeRepository.trackVerticalVideoViewAction(
                    verticalVideoViewActionEventName = action,
                    lastPageName = previousPageName,
                    adobe = sectionAdobe,
                    event = data,
                    adobeServer = server
                )
                // As with top module views, the action is marked only after the call succeeds, so
                // a failed call is retried on the next event.
                actionViewMap[action] = true
            }
        }
        is VerticalVideoModuleClickEvent -> adobeRepository.trackVerticalVideoViewMoreClickAction(
            verticalVideoViewMoreClickEventName = action,
            lastPageName = previousPageName,
            adobe = sectionAdobe,
            event = data,
            adobeServer = server
        )
        is AppThemeEvent -> adobeRepository.trackAppThemeAction(
            appThemeEventName = action,
            adobe = sectionAdobe,
            previousPageName = previousPageName,
            adobeServer = server
        )
        is ArticleSummaryEvent -> adobeRepository.trackArticleSummaryAction(
            articleSummaryEventName = action,
            adobe = getArticleAdobeForSummaryAction(data.model),
            ssoProfile = authenticationRepository.getSsoProfile(),
            swId = SharedPreferenceUtils.getString("uid")
        )
        is DictionaryEvent -> {
            // Only the first DictionaryEvent is tracked while dictionaryInvoked is false. If the
            // call throws, the flag stays false and the next event retries.
            if (!dictionaryInvoked) {
                adobeRepository.trackDictionaryAction(
                    dictionaryEventName = action,
                    adobe = detailAdobe,
                    ssoProfile = authenticationRepository.getSsoProfile(),
                    swId = SharedPreferenceUtils.getString("uid")
                )
                dictionaryInvoked = true
            }
        }
        is FastActionEvent,
        is FastStartEvent -> adobeRepository.trackFastAction(
            fastActionEventName = action,
            adobe = detailAdobe
        )
        is FastProgressEvent -> adobeRepository.trackFastProgressAction(
            fastProgressEventName = action,
            adobe = sectionAdobe,
            ssoProfile = authenticationRepository.getSsoProfile(),
            swId = SharedPreferenceUtils.getString("uid")
        )
        is FastCategoryToggleEvent -> adobeRepository.trackFastCategoryToggleAction(
            fastCategoryToggleEventName = action,
            adobe = detailAdobe,
            ssoProfile = authenticationRepository.getSsoProfile(),
            swId = SharedPreferenceUtils.getString("uid")
        )
        is GameLifecycleEvent -> adobeRepository.trackGameLifecycleAction(
            gameLifecycleEventName = action,
            gamePreviousName = previousPageName,
            channel = adobe,
            ssoProfile = authenticationRepository.getSsoProfile(),
            swId = SharedPreferenceUtils.getString("uid"),
            appManager = appManager,
            event = data
        )
    }
}
