/*
 * Wraps an inflated episode item layout with a ConstraintLayout root and four TextViews for title,
 * English title, description and the attention view. bind casts the root first, then looks up each
 * TextView in a fixed order and builds the binding only if all four are found. The getters give
 * the same four views under alternate names, so code written against those names can use this
 * binding without change.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnedor.sg.channel8news.R;

/** View binding for the episode item layout. */
public final class StoryItemBinding implements ViewBinding {
  /**
   * Fields are filled only by the constructor; bind passes the cast root and the four views it
   * found.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView attentionView;

  @NonNull
  public final TextView descriptionView;

  @NonNull
  public final TextView englishTitleView;

  @NonNull
  public final TextView titleView;

  public StoryItemBinding(
      // The root is non-null since it is the root of the layout
      @SuppressWarnings("NullAway") @NonNull ConstraintLayout rootView,
      @NonNull TextView attentionView,
      @NonNull TextView descriptionView,
      @NonNull TextView englishTitleView,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.attentionView = attentionView;
    this.descriptionView = descriptionView;
    this.englishTitleView = englishTitleView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /** The drama landing header (DramaLandingFragment's DramaHeaderBinding) names the same views. */
  public TextView getNameText() {
    return titleView;
  }

  public TextView getEnglishNameText() {
    return englishTitleView;
  }

  public TextView getDescriptionText() {
    return descriptionView;
  }

  /**
   * The follow button is the attention view, not a separate view.
   */
  public TextView getFollowButton() {
    return attentionView;
  }

  /**
   * Throws ClassCastException if the root is not a ConstraintLayout, and NullPointerException
   * naming the missing id if a child lookup fails.
   */
  @NonNull
  public static StoryItemBinding bind(@NonNull View rootView) {
    int id;
    missingId:
    {
      // The root IS the rootView
      ConstraintLayout rootView2 = (ConstraintLayout) rootView;
      // Lookups run attention, description, English title, title; the first id that returns null
      // is the one reported, even if later ones are also missing.
      id = R.id.tv_attention_episode;
      TextView attentionView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (attentionView == null) {
        break missingId;
      }

      id = R.id.tv_description_episode;
      TextView descriptionView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (descriptionView == null) {
        break missingId;
      }

      id = R.id.tv_english_title_episode;
      TextView englishTitleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (englishTitleView == null) {
        break missingId;
      }

      id = R.id.tv_title_episode;
      TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new StoryItemBinding(rootView2, attentionView, descriptionView, englishTitleView,
          titleView);
    }

    // id still holds the id whose lookup returned null; for example, if only
    // tv_description_episode is absent, the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
