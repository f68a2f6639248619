/*
 * EditText that refuses cut, copy and paste from its text context menu.
 */
package com.valnedor.sg.channel8news.ui.custom

import android.content.Context
import android.util.AttributeSet
import com.valnedor.sg.channel8news.R
import androidx.appcompat.widget.AppCompatEditText as Provider2

class SecureEditText : Provider2 {

    /**
     * Uses R.attr.editTextStyle as the default style attribute.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, R.attr.editTextStyle)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    constructor(context: Context) : super(context)

    // Blocks cut, copy and paste from the text context menu
    override fun onTextContextMenuItem(id: Int): Boolean {
        return when (id) {
            // Returning false without calling super leaves the action undone. Any other item, such
            // as select-all, still goes to the superclass.
            android.R.id.cut, android.R.id.copy, android.R.id.paste -> false
            else -> super.onTextContextMenuItem(id)
        }
    }
}
