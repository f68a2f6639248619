/*
 * Shows an error banner that starts hidden, appears when setErrorText gives it text, and hides
 * itself after a timeout. The init block inflates the layout into this view and checks its
 * required children. setErrorText then shows the banner and posts hideRunnable. The close button
 * and detaching from the window cancel that same Runnable instance.
 */
package com.valnedor.sg.channel8news.ui.common.customview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.valnedor.sg.channel8news.R
import androidx.viewbinding.ViewBindings
import unnamed.SsoResultBinding

/**
 * The time is in seconds: setErrorText turns 5 into 5 * 1000L = 5000 ms.
 */
const val DELAY_TIME = 5

class SSOResultLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: SsoResultBinding
    private val hideRunnable: Runnable

    init {
        val view = View.inflate(context, R.layout.view_layout_result, this)

        // Fails with the id of the first required child view that is missing
        fun missingView(id: Int): Nothing {
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            throw NullPointerException()
        }

        // Each lookup fails with the missing id's resource name instead of returning null. The
        // error icon is checked but not kept in the binding.
        val imgClose = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.img_close)
            ?: missingView(R.id.img_close)
        ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.img_error_icon)
            ?: missingView(R.id.img_error_icon)
        val tvDescription = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tv_description)
            ?: missingView(R.id.tv_description)
        val tvTitle = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tv_title)
            ?: missingView(R.id.tv_title)
        binding = SsoResultBinding(imgClose, tvDescription, tvTitle)
        // One instance is kept so that removeCallbacks cancels exactly the hide that postDelayed
        // queued.
        hideRunnable = Runnable { visibility = View.GONE }

        imgClose.setOnClickListener {
            visibility = View.GONE
            removeCallbacks(hideRunnable)
        }

        this.visibility = View.GONE
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(hideRunnable)
        super.onDetachedFromWindow()
    }

    fun setErrorText(title: String?, description: String?) {
        // A null title leaves the current title text and visibility unchanged, while an empty
        // title hides the title view.
        title?.let {
            if (title.isEmpty()) {
                binding.tvTitle.visibility = View.GONE
            } else {
                binding.tvTitle.text = it
                binding.tvTitle.visibility = View.VISIBLE
            }
        }

        description?.let {
            if (it.isEmpty()) {
                binding.tvDescription.visibility = View.GONE
            } else {
                binding.tvDescription.text = it
                binding.tvDescription.visibility = View.VISIBLE
            }
        }

        //start timer to hide this layout
        this.visibility = View.VISIBLE
        // Cancelling first restarts the countdown, so a second error shown 3 s after the first
        // stays up a full 5 s from the second call.
        removeCallbacks(hideRunnable)
        postDelayed(hideRunnable, DELAY_TIME * 1000L)
    }

    /**
     * Only replaces the texts; visibility and any pending hide are left as they are.
     */
    fun setSuccess(title: String, description: String) {
        binding.tvTitle.text = title
        binding.tvDescription.text = description
    }

    /**
     * This does not touch the timer, so a hide already posted by setErrorText still fires.
     */
    fun setViewVisibility(visibility: Int) {
        this.visibility = visibility
    }
}
