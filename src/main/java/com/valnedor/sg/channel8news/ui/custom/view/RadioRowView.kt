/*
 * Inflates radio_row_view, a row holding three play buttons, and lets the host attach one click
 * callback to each button. Each setter registers a new click listener on its button, which
 * replaces any listener set before. The callback takes Unit because the click passes no data on.
 */
package com.valnedor.sg.channel8news.ui.custom.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.button.MaterialButton
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.ViewIds

class RadioRowView: ConstraintLayout {
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )
    /**
     * The init block runs before the secondary constructors finish, so the buttons exist before
     * any setter looks them up.
     */
    init {
        LayoutInflater.from(context)
            .inflate(R.layout.radio_row_view,this)
    }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)


    /**
     * The listener ignores the clicked View and always passes Unit, so the callback cannot tell
     * which view raised the click.
     */
    fun setOnCapitalRadioPlayButtonClickListener(onCapitalRadioPlayButtonClickListener:(Unit)->Unit) {
        findViewById<MaterialButton>(ViewIds.capitalRadioPlayButton).setOnClickListener { onCapitalRadioPlayButtonClickListener.invoke(Unit) }
    }


    fun setOnLoveRadioPlayButtonClickListener(onLoveRadioPlayButtonClickListener:(Unit)->Unit) {
        findViewById<MaterialButton>(ViewIds.loveRadioPlayButton).setOnClickListener{onLoveRadioPlayButtonClickListener.invoke(Unit)}
    }

    fun setOnYesRadioPlayButtonClickListener(onYesRadioPlayButtonClickListener:(Unit)->Unit) {
        findViewById<MaterialButton>(ViewIds.yesRadioPlayButton).setOnClickListener { onYesRadioPlayButtonClickListener.invoke(Unit)}
    }
}
