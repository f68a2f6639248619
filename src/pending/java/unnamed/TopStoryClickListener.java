/*
 * Click listener for one TopStoryVH that chooses between two static handlers by kind.
 */
package unnamed;

import android.view.View;

import com.valnedor.sg.channel8news.ui.article.adapter.TopStoryVH;

public final class TopStoryClickListener implements View.OnClickListener {
	public final int kind;
	public final TopStoryVH holder;

	public TopStoryClickListener(TopStoryVH topStoryVH, int kind) {
		this.kind = kind;
		this.holder = topStoryVH;
	}

	@Override
	public final void onClick(View view) {
		int kind = this.kind;
		TopStoryVH holder = this.holder;
		// Kind 0 handles an item click; any other value, including negatives, goes to the category
		// handler.
		switch (kind) {
			case 0:
				TopStoryVH.handleItemClick(holder, view);
				return;
			default:
				TopStoryVH.handleCategoryClick(holder, view);
				return;
		}
	}
}
