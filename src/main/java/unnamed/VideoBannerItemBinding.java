/*
 * Binds the views of a video banner item layout into typed fields, starting from the layout's root
 * view. The static bind method looks up nine children by ID in a fixed order and keeps six
 * references: the root, a nested category-topic binding, the banner image and three text views. It
 * stops at the first absent child and throws an exception naming that child's resource.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valnedor.sg.channel8news.R;

public final class VideoBannerItemBinding implements LayoutBinding {
    public final ConstraintLayout rootView;
    public final GroupCategoryTopicBinding groupCategoryTopic;
    public final ImageView ivBannerImage;
    public final TextView tvDuration;
    public final TextView tvTimeStamp;
    public final TextView tvTitleArticle;

    /**
     * Stores the arguments as given, with no checks; the presence checks live only in bind.
     */
    public VideoBannerItemBinding(ConstraintLayout constraintLayout, GroupCategoryTopicBinding groupCategoryTopicBinding, ImageView imageView, TextView textView, TextView textView2, TextView textView3) {
        this.rootView = constraintLayout;
        this.groupCategoryTopic = groupCategoryTopicBinding;
        this.ivBannerImage = imageView;
        this.tvDuration = textView;
        this.tvTimeStamp = textView2;
        this.tvTitleArticle = textView3;
    }

    /**
     * The passed view must be a ConstraintLayout, because it is cast to one when the result is
     * built; any other type throws ClassCastException only after every lookup has succeeded.
     */
    public static VideoBannerItemBinding bind(View view) {
        // i holds the ID of the lookup currently running, so when a lookup returns null the
        // exception names exactly that view.
        int i = R.id.cvBannerImage;
        // The card, icon indicator, video-indicator layout and video-duration text are only
        // checked for presence and are never stored in a field.
        if (((CardView) ViewFinder.findChildViewById(R.id.cvBannerImage, view)) != null) {
            i = R.id.group_category_topic;
            View groupView = ViewFinder.findChildViewById(R.id.group_category_topic, view);
            if (groupView != null) {
                // The nested group view is wrapped in its own binding, which is stored in place of
                // the raw view.
                GroupCategoryTopicBinding groupCategoryTopic = GroupCategoryTopicBinding.bind(groupView);
                i = R.id.icon_indicator;
                if (((ImageView) ViewFinder.findChildViewById(R.id.icon_indicator, view)) != null) {
                    i = R.id.ivBannerImage;
                    ImageView imageView = (ImageView) ViewFinder.findChildViewById(R.id.ivBannerImage, view);
                    if (imageView != null) {
                        i = R.id.llVideoIndicator;
                        if (((LinearLayout) ViewFinder.findChildViewById(R.id.llVideoIndicator, view)) != null) {
                            i = R.id.tv_duration;
                            TextView textView = (TextView) ViewFinder.findChildViewById(R.id.tv_duration, view);
                            if (textView != null) {
                                i = R.id.tvTimeStamp;
                                TextView textView2 = (TextView) ViewFinder.findChildViewById(R.id.tvTimeStamp, view);
                                if (textView2 != null) {
                                    i = R.id.tvTitleArticle;
                                    TextView textView3 = (TextView) ViewFinder.findChildViewById(R.id.tvTitleArticle, view);
                                    if (textView3 != null) {
                                        i = R.id.tvVideoDuration;
                                        if (((TextView) ViewFinder.findChildViewById(R.id.tvVideoDuration, view)) != null) {
                                            return new VideoBannerItemBinding((ConstraintLayout) view, groupCategoryTopic, imageView, textView, textView2, textView3);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. For example, if tvTimeStamp is absent, i
        // equals R.id.tvTimeStamp and the message ends with that view's full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
