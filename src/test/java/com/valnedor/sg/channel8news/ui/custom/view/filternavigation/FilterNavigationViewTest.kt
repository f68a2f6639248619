/*
 * Sets the collapsed colours of a FilterNavigationView built from the application context and
 * reads them back from its root background and Chinese title. While collapsed, the colours apply
 * at once; after expand the title stays white, and new colours wait until collapse applies them.
 */
package com.valnedor.sg.channel8news.ui.custom.view.filternavigation

import android.graphics.drawable.ColorDrawable
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.valnedor.sg.channel8news.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class FilterNavigationViewTest {

    @Test
    fun collapsedColoursShowWhileCollapsedAndWaitForTheCollapseWhileExpanded() {
        val context = RuntimeEnvironment.getApplication()
        val view = FilterNavigationView(context)
        val root = view.findViewById<ConstraintLayout>(R.id.rootLayout)
        val title = view.findViewById<TextView>(R.id.chineseTitleTextView)

        // The setters take colour resource ids, not colour values, which is why each check
        // resolves them through getColor.
        view.collapsedBackgroundColor = R.color.blue
        view.collapsedTextColor = R.color.red
        assertEquals(context.getColor(R.color.blue), (root.background as? ColorDrawable)?.color)
        assertEquals(context.getColor(R.color.red), title.currentTextColor)

        view.expand()
        view.collapsedBackgroundColor = R.color.black
        view.collapsedTextColor = R.color.gray4
        assertEquals(context.getColor(R.color.white), title.currentTextColor)
        view.collapse()
        assertEquals(context.getColor(R.color.black), (root.background as? ColorDrawable)?.color)
        assertEquals(context.getColor(R.color.gray4), title.currentTextColor)
    }
}
