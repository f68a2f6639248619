/*
 * Function object for the confirmation dialog's cancel action: it only closes the dialog and
 * deletes nothing.
 */
package com.valnedor.sg.channel8news.inbox.ui

import android.content.DialogInterface

/**
 * Dismisses the deletion confirmation dialog.
 */
internal class ConfirmDeleteCancelled : (DialogInterface) -> Unit {
    override fun invoke(dialog: DialogInterface) {
        dialog.dismiss()
    }
}
