package com.valnedor.sg.channel8news.core.usecase.altetra

import com.adobe.marketing.mobile.MobileCore
import com.valnedor.sg.channel8news.domain.model.AltetraContent

/** Reports a click on recommended content (its address and nid) to Adobe Core, the app's analytics. */
class ContentSaveUseCase {
    fun execute(content: AltetraContent) =
        MobileCore.trackAction("AltetraContentClick", mapOf("click_url" to content.click_url, "nid" to content.nid.toString()))
}
