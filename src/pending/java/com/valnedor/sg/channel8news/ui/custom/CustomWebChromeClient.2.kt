package com.valnedor.sg.channel8news.ui.custom

import android.app.Activity
import android.graphics.Rect
import unnamed.hkb

val Activity.navigationBarHeight: Int
    get() {
        // Bottom inset of the navigation bars (inset type 2) from the root window insets
        return hkb.d.a(window.decorView)?.a?.i(2)?.d ?: 0
    }

val Activity.statusBarHeight: Int
    get() {
        // Returns 0 if reading the visible display frame throws; the value is the frame's top
        // offset from the screen.
        return try {
            val rect = Rect()
            window.decorView.getWindowVisibleDisplayFrame(rect)
            rect.top
        } catch (e: Exception) {
            0
        }
    }
