/*
 * A dialog click listener that ignores every click, whichever button was pressed.
 */
package com.valnedor.sg.channel8news.ui.login

import android.content.DialogInterface

/** An empty OnClickListener.  */
internal object NoOpDialogClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {}
}
