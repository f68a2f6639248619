/*
 * A dialog button listener that ignores every click, shared as one instance through its companion
 * object.
 */
package com.valnedor.sg.channel8news.ui.login

import android.content.DialogInterface

internal class DismissClickListener: DialogInterface.OnClickListener {
    companion object {
        val instance = DismissClickListener()
    }

    override fun onClick(dialog: DialogInterface?, which: Int) {
        //Do nothing
    }
}
