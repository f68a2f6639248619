package com.valnedor.sg.channel8news.ui.userprofile

import com.valnedor.sg.channel8news.domain.model.Setting

// The profile screen's own entries of its settings list.

/** The notifications entry. */
object NotificationSetting : Setting

/** The account entry. */
object AccountSetting : com.valnedor.sg.channel8news.domain.model.AccountSetting

/** The profile's header. */
object ProfileHeaderSetting : Setting

/** The appearance entry. */
object AppearanceSetting : Setting
