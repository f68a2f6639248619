/*
 * Shows the message in a dialog as soon as it is constructed, so callers only create an instance.
 * The window is sized to 500 by 500 pixels and centred after show(). A Timer thread dismisses it
 * after 2500 ms and then cancels itself. Dialog.dismiss posts to the dialog's handler when called
 * off that thread.
 */
package com.valnedor.sg.channel8news.widget

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import com.valnedor.sg.channel8news.R
import java.util.Timer
import java.util.TimerTask

internal class CustomToast(context: Context, message: String?) : Dialog(
    context
) {
    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        val inflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val layout = inflater.inflate(R.layout.dialog_toast, null)
        val tv = layout.findViewById<TextView>(R.id.tv_msg)!!
        tv.text = message
        setContentView(layout)
        show()
        setCanceledOnTouchOutside(true)
        setCancelable(true)
        val window = window
        val wlp: WindowManager.LayoutParams? = getWindow()?.attributes
        wlp!!.height = 500
        wlp.width = 500
        window?.setGravity(Gravity.CENTER)
        window?.attributes = wlp
        window?.setBackgroundDrawableResource(R.color.black_with_alpha_3)
        val timer = Timer()
        timer.schedule(object : TimerTask() {
            override fun run() {
                dismiss()
                timer.cancel()
            }
        }, 2500)
    }
}
