/*
 * Renders ArticleAdapter items in a RecyclerView inside a Robolectric FragmentActivity and checks
 * the texts that end up on screen. shownInTheList submits the items and drains the main looper so
 * the submitted list is applied. It then forces a measure and layout at 1080 x 4000 and collects
 * every text in the list. Item clicks go to a proxy listener that does nothing.
 */
package com.valnedor.sg.channel8news.ui.article.adapter

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valnedor.sg.channel8news.content.model.Article
import com.valnedor.sg.channel8news.content.model.AttachmentContent
import com.valnedor.sg.channel8news.ui.article.ArticleAttachments
import com.valnedor.sg.channel8news.ui.article.ArticleDetails
import com.valnedor.sg.channel8news.ui.article.ArticleItem
import com.valnedor.sg.channel8news.ui.article.ArticleItemAttribute
import com.valnedor.sg.channel8news.ui.article.ArticleParagraph
import com.valnedor.sg.channel8news.ui.texts
import java.lang.reflect.Proxy
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Reading an article: the article list shows its header (title) and a plain paragraph as text. */
@RunWith(RobolectricTestRunner::class)
class ArticleAdapterTest {

    @Test
    fun headerAndParagraphOfAnArticleAreShown() {
        val article = Article(id = "101", title = "First", screenMode = "light", uuid = "u101")
        val attribute = ArticleItemAttribute()
        val shown = shownInTheList(
            listOf(
                ArticleDetails(article, "zh", attribute),
                ArticleParagraph("<p>Hello <b>reader</b></p>", article, attribute, 1, hashMapOf())
            )
        )
        assertTrue(shown.toString(), "First" in shown)
        // The paragraph shows without its tags, so the bold run joins the plain text as "Hello
        // reader". trim() allows surrounding whitespace.
        assertTrue(shown.toString(), shown.any { it.trim() == "Hello reader" })
    }

    @Test
    fun attachmentsListShowsTheFilesNextToOneWithoutAnAddress() {
        // The first file has no address. The second's name comes from its URL path with %20
        // decoded, giving "Report Q1.pdf".
        val files = listOf(AttachmentContent("1", null, null), AttachmentContent("2", "https://files.example/docs/Report%20Q1.pdf", null))
        val shown = shownInTheList(listOf(ArticleAttachments(files, ArticleItemAttribute())))
        assertTrue(shown.toString(), "Report Q1.pdf" in shown)
    }

    /** The texts that an article list shows for [items], laid out on a 1080 x 4000 screen. */
    private fun shownInTheList(items: List<ArticleItem>): List<String> {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Every listener method returns null; no test here taps an item.
        val listener = Proxy.newProxyInstance(
            javaClass.classLoader, arrayOf(ArticleAdapter.OnItemClickListener::class.java)
        ) { _, _, _ -> null } as ArticleAdapter.OnItemClickListener
        val adapter = ArticleAdapter(listener)
        val list = RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity)
            this.adapter = adapter
        }
        // A 4000 px tall list leaves room for every item to be bound at once.
        activity.setContentView(list, ViewGroup.LayoutParams(1080, 4000))
        adapter.submitList(items)
        // Runs the posted list update first; without it there would be no items to lay out.
        shadowOf(Looper.getMainLooper()).idle()
        // Measure and layout are forced so the RecyclerView creates and binds the view holders
        // that texts() reads.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        return texts(list)
    }
}
