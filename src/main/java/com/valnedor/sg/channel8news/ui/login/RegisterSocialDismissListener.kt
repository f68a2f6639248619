/*
 * Closes the AlertDialog it was built with whenever the view it is attached to is clicked.
 */
package com.valnedor.sg.channel8news.ui.login

import android.view.View
import androidx.appcompat.app.AlertDialog

/** An OnClickListener that dismisses a dialog.  */
internal class RegisterSocialDismissListener (val dialog: AlertDialog) : View.OnClickListener {
    override fun onClick(view: View?) {
        dialog.dismiss()
    }
}
