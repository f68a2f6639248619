/*
 * Builds and shows a Balloon menu above an anchor view, and sends its two buttons and its
 * dismissal to a listener. The shown balloon is held in one field: show() dismisses any previous
 * balloon first, and dismiss() closes and forgets it.
 */
package com.valnedor.sg.channel8news.widget

import android.graphics.Color
import android.view.View
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.Balloon
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.utils.setVisibility

/**
 * The menu over a text selection in an article: copy, and a dictionary lookup for a selection of at
 * most [MAX_DICTIONARY_LENGTH] characters. One menu is shown at a time.
 */
object ActionMenuBalloon {

    const val MAX_DICTIONARY_LENGTH = 10

    private var balloon: Balloon? = null

    interface ActionMenuBalloonClickListener {
        fun onCopyClick()
        fun onDictionaryClick()
        fun onDismiss()
    }

    fun show(anchorView: View, selectedTextLength: Int, listener: ActionMenuBalloonClickListener) {
        // Closing the old balloon fires its dismiss listener, so the previous listener gets
        // onDismiss before the new menu shows.
        dismiss()
        val menu = Balloon.Builder(anchorView.context)
            .setLayout(R.layout.layout_action_menu_balloon)
            .setArrowOrientation(ArrowOrientation.BOTTOM)
            .setBackgroundColor(Color.BLACK)
            .setCornerRadius(8f)
            .setOnBalloonDismissListener { listener.onDismiss() }
            .build()
        val content = menu.getContentView()
        content.findViewById<View>(R.id.tv_copy).setOnClickListener { listener.onCopyClick() }
        content.findViewById<View>(R.id.tv_dictionary).apply {
            // A length of 10 keeps the lookup visible; a length of 11 hides it.
            setVisibility(selectedTextLength <= MAX_DICTIONARY_LENGTH)
            setOnClickListener { listener.onDictionaryClick() }
        }
        balloon = menu
        menu.showAlignTop(anchorView)
    }

    fun dismiss() {
        balloon?.dismiss()
        balloon = null
    }
}
