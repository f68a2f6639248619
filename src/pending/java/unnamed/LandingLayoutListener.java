/*
 * Layout-change listener that passes each change, with all nine coordinate arguments, to a static
 * handler on one of two view-holder types. The index chosen at construction picks the handler. The
 * view holder and item must be of the types that handler casts them to.
 */
package unnamed;

import android.view.View;

import com.valnedor.sg.channel8news.ui.main.home.adapter.KeywordList;
import com.valnedor.sg.channel8news.ui.main.home.adapter.KeywordListVH;
import com.valnedor.sg.channel8news.ui.main.home.adapter.LandingItem;
import com.valnedor.sg.channel8news.ui.main.home.adapter.LandingVH;
import com.valnedor.sg.channel8news.ui.main.home.adapter.TopVibesFeatureStory;
import com.valnedor.sg.channel8news.ui.main.home.adapter.TopVibesFeatureStoryVH;

public final class LandingLayoutListener implements View.OnLayoutChangeListener {

    /**
     * Index 0 goes to the keyword-list handler. Every other value goes to the feature-story
     * handler, so the default branch is not limited to 1.
     */
    public final int index;
    public final LandingVH landingVh;
    public final LandingItem item;

    public LandingLayoutListener(final LandingVH landingVh, final LandingItem item, final int index) {
        this.index = index;
        this.landingVh = landingVh;
        this.item = item;
    }

    @Override
    public void onLayoutChange(final View view, final int left, final int top, final int right, final int bottom, final int oldLeft, final int oldTop, final int oldRight, final int oldBottom) {
        switch (index) {
            case 0:
                KeywordListVH.displayKeywordListItem((KeywordListVH) landingVh, (KeywordList) item, view, left, top, right, bottom, oldLeft,
                        oldTop, oldRight, oldBottom);
                break;
            default:
                TopVibesFeatureStoryVH.onLayoutChanged((TopVibesFeatureStoryVH) landingVh, (TopVibesFeatureStory) item, view, left,
                        top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
        }
    }
}
