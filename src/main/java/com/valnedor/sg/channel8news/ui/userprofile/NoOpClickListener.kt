/*
 * A dialog button listener that does nothing when clicked.
 */
package com.valnedor.sg.channel8news.ui.userprofile

import android.content.DialogInterface

object NoOpClickListener: DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
    }
}
