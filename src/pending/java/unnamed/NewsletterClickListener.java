/*
 * Click handler for a newsletter view holder. It sends each click to one of two static handlers on
 * ArticleNewsletterVH, chosen by the action code fixed at construction.
 */
package unnamed;

import android.view.View;

import com.valnedor.sg.channel8news.ui.article.ArticleNewsletter;
import com.valnedor.sg.channel8news.ui.article.adapter.ArticleNewsletterVH;

public final class NewsletterClickListener implements View.OnClickListener
{
    public final int action;
    public final ArticleNewsletterVH holder;
    public final ArticleNewsletter newsletter;

    public NewsletterClickListener(final ArticleNewsletterVH holder, final ArticleNewsletter newsletter, final int action) {
        this.action = action;
        this.holder = holder;
        this.newsletter = newsletter;
    }

    @Override
    public final void onClick(final View view) {
        final int action = this.action;
        final ArticleNewsletter newsletter = this.newsletter;
        final ArticleNewsletterVH holder = this.holder;
        // Action 0 goes to onSecondCheckboxClick; any other value, such as 1 or -1, goes to
        // onFirstCheckboxClick. Both get the holder, the newsletter and the clicked view.
        switch (action) {
            default: {
                ArticleNewsletterVH.onFirstCheckboxClick(holder, newsletter, view);
                return;
            }
            case 0: {
                ArticleNewsletterVH.onSecondCheckboxClick(holder, newsletter, view);
            }
        }
    }
}
