/*
 * Wraps a platform settings document as a Mixable; every instance gets the same empty id.
 */
package com.valnedor.sg.channel8news.domain.model

import com.valnedor.sg.channel8news.data.content.cms.source.remote.model.OvpSettingsPlatformDocument

data class OvpPlatformMixable(val weatherDetail: OvpSettingsPlatformDocument) : Mixable("")
