package com.valnedor.sg.channel8news.ui.login

import android.view.View
import androidx.appcompat.app.AlertDialog

/** An OnClickListener to dismiss a dialog  */
internal class SsoCancelDialogListener(val dialog: AlertDialog) : View.OnClickListener {

    /**
     * Ignores the view. It only closes the dialog and leaves navigation unchanged.
     */
    override fun onClick(view: View?) {
        dialog.dismiss()
    }
}
