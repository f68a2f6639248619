package com.valnedor.sg.channel8news.util

import com.valnedor.sg.channel8news.utils.adomikSplitAdGroup

/** The ad group that an ad request is targeted at (the app's Adomik split). */
class AdGroupProvider {
    companion object {
        fun getAdGroup() = adomikSplitAdGroup()
    }
}
