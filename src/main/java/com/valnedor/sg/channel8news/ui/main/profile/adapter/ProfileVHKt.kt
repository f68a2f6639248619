/*
 * Resolves a profile menu title from either a string resource or a plain string.
 */
package com.valnedor.sg.channel8news.ui.main.profile.adapter

import android.content.res.Resources
import com.valnedor.sg.channel8news.content.model.ProfileMenu

fun ProfileMenu.getLocalizedTitle(resources: Resources): CharSequence {
    // A title of -1 means there is no resource, so titleString is returned as is.
    return if (title == -1) {
        titleString
    } else {
        if (titleFormatArgs.isEmpty()) {
            resources.getText(title)
        } else {
            resources.getString(title, *titleFormatArgs.toTypedArray())
        }
    }
}
