/*
 * Builds and shows dialogs from a Context: a single-button alert and a full-screen error page
 * inflated from their own layouts, builder-based confirm, three-button and one-button dialogs,
 * transparent loading dialogs and a long toast. The alert and the error page are shown before
 * being returned, as are the builder dialogs, so callers get a visible dialog back. The three
 * loading helpers return a dialog that is not yet shown, so the caller must call show() and later
 * dismiss().
 */
@file:JvmName("DialogUtilsKt")

package com.valnedor.sg.channel8news.utils

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.Toast
import androidx.annotation.StringRes
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.databinding.DialogErrorPageBinding
import com.valnedor.sg.channel8news.databinding.DialogSingleButtonBinding

/**
 * Creates the dialog without showing it, so requestWindowFeature runs before the content is
 * installed on first show; the platform rejects feature requests made after that point.
 */
private fun Context.configDialog(dialogView: View, cancelable: Boolean): Dialog {
    val builder = AlertDialog.Builder(this)
    builder.setView(dialogView)
    builder.setCancelable(cancelable)
    val dialog = builder.create()
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
    return dialog
}

@Suppress("DEPRECATION")
fun Context.createAlertDialog(
    mes: String,
    titleBtOk: String = getString(R.string.action_ok),
    cancelable: Boolean = false,
    onPositiveBtnClick: Dialog.() -> Unit = {}
): Dialog = DialogSingleButtonBinding.bind(
    LayoutInflater.from(this)
        .inflate(R.layout.dialog_single_button, null, false)
)
    .run {
        val dialog = configDialog(root, cancelable)
        tvMessage.text = mes
        btOk.text = titleBtOk
        // The callback runs with the dialog as receiver while it is still showing, and the dialog
        // is dismissed after the callback returns.
        btOk.setOnClickListener {
            onPositiveBtnClick(dialog)
            dialog.dismiss()
        }
        // Shown here, so the returned dialog is already visible.
        dialog.show()
        dialog
    }

@Suppress("DEPRECATION")
fun Context.createConfirmDialog(
    title: String?,
    message: String?,
    @StringRes positiveText: Int = R.string.action_yes,
    @StringRes negativeText: Int = R.string.action_no,
    onPositiveClick: (dialog: DialogInterface, which: Int) -> Unit = { _, _ -> },
    onNegativeClick: (dialog: DialogInterface) -> Unit = {}
): Dialog {
    return AlertDialog.Builder(this, R.style.AlertDialogTheme)
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton(positiveText) { dialog, which ->
            onPositiveClick(dialog, which)
        }
        .setNegativeButton(negativeText) { dialog, which ->
            onNegativeClick(dialog)
            dialog.dismiss()
        }
        .show().apply {
            // getButton returns the buttons only once the dialog has been shown, which is why the
            // recolouring is applied to the result of show().
            getButton(DialogInterface.BUTTON_POSITIVE)
                .setTextColor(getAttrColor(R.attr.colorBlueWhite))
            getButton(DialogInterface.BUTTON_NEGATIVE)
                .setTextColor(getAttrColor(R.attr.colorRed))
        }
}

@Suppress("DEPRECATION")
fun Context.createNeutralDialog(
    title: String?,
    message: String?,
    positiveText: String?,
    negativeText: String?,
    neutralText: String?,
    onPositiveClick: (dialog: DialogInterface, which: Int) -> Unit = { _, _ -> },
    onNegativeClick: (dialog: DialogInterface) -> Unit = {},
    onNeutralClick: (dialog: DialogInterface) -> Unit = {}
): Dialog {
    // The negative and neutral callbacks receive only the dialog and not the button index, and an
    // explicit dismiss follows each of them.
    return AlertDialog.Builder(this, R.style.AlertDialogTheme)
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton(positiveText) { dialog, which ->
            onPositiveClick(dialog, which)
        }
        .setNegativeButton(negativeText) { dialog, _ ->
            onNegativeClick(dialog)
            dialog.dismiss()
        }
        .setNeutralButton(neutralText) { dialog, _ ->
            onNeutralClick(dialog)
            dialog.dismiss()
        }
        .show()
}

@Suppress("DEPRECATION")
fun Context.createDialog(
    title: String?,
    message: String?,
    @StringRes positiveText: Int = R.string.action_yes,
    onPositiveClick: (dialog: DialogInterface, which: Int) -> Unit = { _, _ -> }
): Dialog {
    // Only a positive button; its handler forwards both the dialog and the button index.
    return AlertDialog.Builder(this, R.style.AlertDialogTheme)
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton(positiveText) { dialog, which -> onPositiveClick(dialog, which) }
        .show()
}

@Suppress("DEPRECATION")
fun Context.createErrorDialog(
    cancelable: Boolean = false,
    onBackClick: DialogInterface.() -> Unit = {}
): Dialog {
    return DialogErrorPageBinding.bind(
        LayoutInflater.from(this)
            .inflate(R.layout.dialog_error_page, null, false)
    )
        .run {
            // Uses a full-screen light theme with no title bar instead of AlertDialog, so the
            // inflated error page fills the window.
            Dialog(this@createErrorDialog, android.R.style.Theme_Light_NoTitleBar).apply {
                setContentView(root)
                setCancelable(cancelable)
                // Dismisses first and then runs onBackClick with the dialog as receiver, the
                // reverse of the order used in createAlertDialog.
                toolbar.backLayout.backButton.setOnClickListener {
                    dismiss()
                    onBackClick(this)
                }
                // Acts only on key-up so one press fires once. Returning true consumes the key, so
                // back dismisses the dialog and calls onBackClick even when cancelable is false;
                // other keys fall through.
                setOnKeyListener { dialog, keyCode, event ->
                    if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                        dialog.dismiss()
                        onBackClick(dialog)
                        return@setOnKeyListener true
                    }
                    return@setOnKeyListener false
                }
                show()
            }
        }
}

/**
 * Returned unshown; the back key and a tap outside both cancel it.
 */
fun Context.showProgressDialog() = Dialog(this, R.style.TransparentDialog).apply {
    setContentView(R.layout.view_loading)
    setCancelable(true)
    setCanceledOnTouchOutside(true)
}

/**
 * Neither back nor an outside tap cancels this variant, so only code holding the dialog can
 * dismiss it.
 */
fun Context.showProgressDialogLight() = Dialog(this, R.style.TransparentDialog).apply {
    setContentView(R.layout.view_loading_light)
    setCancelable(false)
    setCanceledOnTouchOutside(false)
}

/**
 * Same layout and cancel rules as showProgressDialog, with the RouteLoadingDialog style.
 */
fun Context.showRouteLoadingDialog() = Dialog(this, R.style.RouteLoadingDialog).apply {
    setContentView(R.layout.view_loading)
    setCancelable(true)
    setCanceledOnTouchOutside(true)
}

fun Context.showToastMessage(mes: String?) =
    Toast.makeText(this, mes, Toast.LENGTH_LONG).show()
