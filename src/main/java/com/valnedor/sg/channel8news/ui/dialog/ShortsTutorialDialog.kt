/*
 * Shows a full-screen tutorial overlay that cannot be cancelled, built from an inflated layout
 * whose required child views are checked before use. Tapping the dismiss text or anywhere on the
 * root notifies the listener first and then closes the dialog. If a required view is absent,
 * onCreate throws instead of showing the dialog.
 */
package com.valnedor.sg.channel8news.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.valnedor.sg.channel8news.R
import unnamed.ShortsTutorialDialogBinding
import unnamed.ViewFinder

class ShortsTutorialDialog(context: Context, var listener: ShortsTutorialListener) : Dialog(context, R.style.FullScreenDialog) {
	private lateinit var binding: ShortsTutorialDialogBinding
	override fun onCreate(onSavedInstanceState: Bundle?) {
		super.onCreate(onSavedInstanceState)
		window?.setBackgroundDrawableResource(R.color.shorts_tutorial_background)
		window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
		val inflater = LayoutInflater.from(context)
		val rootView = inflater.inflate(R.layout.shorts_tutorial_dialog, null, false)
		// Every required child view must be present; otherwise report the first missing one
		var missingId = R.id.dismiss
		// missingId is advanced before each lookup, so it names the view that failed; for example,
		// if dismiss exists but the arrow pointer does not, the error names
		// home_onboarding_arrow_pointer.
		val dismissView = ViewFinder.findChildViewById(R.id.dismiss, rootView) as TextView?
		if (dismissView != null) {
			missingId = R.id.home_onboarding_arrow_pointer
			if ((ViewFinder.findChildViewById(R.id.home_onboarding_arrow_pointer, rootView) as AppCompatImageView?) != null) {
				missingId = R.id.shorts_tutorial_desc
				if ((ViewFinder.findChildViewById(R.id.shorts_tutorial_desc, rootView) as TextView?) != null) {
					missingId = R.id.shorts_tutorial_graphic
					if ((ViewFinder.findChildViewById(R.id.shorts_tutorial_graphic, rootView) as AppCompatImageView?) != null) {
						// Only the root and the dismiss view are stored; the other two views are
						// only checked for presence.
						binding = ShortsTutorialDialogBinding(rootView as ConstraintLayout, dismissView)
						// Back presses cannot close it, so dismissal goes only through the two
						// clicks below.
						setCancelable(false)
						setContentView(binding.root)
						binding.dismiss.setOnClickListener { view ->
							listener.onDismissClicked()
							dismiss()
						}
						binding.root.setOnClickListener { view ->
							listener.onDismissClicked()
							dismiss()
						}
						return
					}
				}
			}
		}
		throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(missingId))
	}
}
