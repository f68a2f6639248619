package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import com.valnedor.sg.channel8news.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ToolbarBindingTest {
    private fun inflate() = LayoutInflater.from(RuntimeEnvironment.getApplication())
        .inflate(R.layout.layout_article_toolbar, null, false)

    @Test
    fun bindsArticleToolbarAndItsIncludedBackGroup() {
        val toolbar = ToolbarBinding.bind(inflate())
        val back = BackButtonBinding.bind(toolbar.tbLayout.layoutBack)

        assertSame(toolbar.root, toolbar.toolbarFrame)
        assertSame(toolbar.tbLayout.layoutBack, back.backButton)
        assertEquals(R.id.iv_back, back.backIcon.id)
        assertEquals("返回", back.backLabel.text.toString())
        assertEquals(R.id.btn_top_action, toolbar.btnTopAction.id)
    }

    @Test
    fun missingButtonFailsNamingItsId() {
        val view = inflate()
        val share = view.findViewById<android.view.View>(R.id.btn_share)
        (share.parent as ViewGroup).removeView(share)
        try {
            ToolbarBinding.bind(view)
            fail("bind should fail without btn_share")
        } catch (e: NullPointerException) {
            assertTrue(e.message!!, e.message!!.endsWith("id/btn_share"))
        }
    }
}
