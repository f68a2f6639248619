package com.valnedor.sg.channel8news.ui.custom

import android.app.Dialog
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.Window
import com.valnedor.sg.channel8news.R

/**
 * Dialog shown after a successful delete. It is shown on creation and can
 * dismiss itself after a delay.
 */
class DeleteSuccessDialog(context: Context) : Dialog(context) {

	private val dismissHandler: Handler = Handler(Looper.getMainLooper())
	private val dismissRunnable: Runnable = Runnable {
		if (isShowing) {
			dismiss()
		}
	}


	init {
		requestWindowFeature(Window.FEATURE_NO_TITLE)
		setContentView(
			context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)
				.let { it as LayoutInflater }
				.inflate(R.layout.dialog_inbox_success, null)
		)
		window?.setBackgroundDrawableResource(R.color.transparent)
		// Constructing the dialog already shows it, so callers need not call show() themselves.
		show()
		setCanceledOnTouchOutside(true)
		setCancelable(true)
	}

	/**
	 * Cancels any scheduled auto-dismiss so it never fires after a manual dismiss; the isShowing
	 * check makes repeated calls a no-op.
	 */
	override fun dismiss() {
		// Remove any pending dismiss callback before dismissing
		dismissHandler.removeCallbacks(dismissRunnable)
		if (isShowing) {
			super.dismiss()
		}
	}

	/**
	 * Restarts the timer: a second call replaces the pending dismiss instead of adding another.
	 * The delay is in milliseconds, 2.5 s by default.
	 */
	fun showWithDuration(delay: Long = 2500L) {
		// Remove any existing dismiss callbacks
		dismissHandler.removeCallbacks(dismissRunnable)
		// Schedule dismiss after the delay
		dismissHandler.postDelayed(dismissRunnable, delay)
	}

	companion object {

		/**
		 * Creates and returns a new DeleteSuccessDialog instance.
		 *
		 * @param context The context to use for creating the dialog
		 * @return A new DeleteSuccessDialog instance
		 */
		fun create(context: Context): DeleteSuccessDialog {
			return DeleteSuccessDialog(context)
		}
	}
}
