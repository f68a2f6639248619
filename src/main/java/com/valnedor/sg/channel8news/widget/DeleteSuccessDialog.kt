/*
 * A borderless dialog that shows the dialog_loading layout as soon as it is constructed and can
 * close itself after a delay. The constructor shows it, showWithDuration schedules dismiss on a
 * Timer, and dismiss cancels that Timer so no further task runs.
 */
package com.valnedor.sg.channel8news.widget

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.Window
import com.valnedor.sg.channel8news.R
import java.util.Timer
import java.util.TimerTask

class DeleteSuccessDialog(context: Context) : Dialog(context) {
    private val timer: Timer

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        val inflater = context
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.dialog_loading, null)
        setContentView(view)
        window?.setBackgroundDrawableResource(R.color.transparent)
        show()
        setCanceledOnTouchOutside(true)
        setCancelable(true)
        timer = Timer()
    }

    /**
     * Call this before dismiss. dismiss cancels the Timer, and scheduling on a cancelled Timer
     * throws IllegalStateException.
     */
    fun showWithDuration(showTime: Long = 2500) {
        timer.schedule(object : TimerTask() {
            override fun run() {
                dismiss()
            }
        }, showTime)
    }

    override fun dismiss() {
        super.dismiss()
        timer.cancel()
    }

    companion object {
        fun create(context: Context): DeleteSuccessDialog {
            return DeleteSuccessDialog(context)
        }
    }
}
