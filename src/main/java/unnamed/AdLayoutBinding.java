/*
 * Wraps an inflated advertisement layout whose root is a ConstraintLayout and exposes its ad view
 * and ads container as fields. bind looks up each child in turn and builds the binding only when
 * both lookups succeed; otherwise it reports the resource name of the first missing id.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valnedor.sg.channel8news.R;
import com.valnedor.sg.channel8news.ui.common.advertisement.ImuAdView;

/** View binding for the advertisement layout. */
public final class AdLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImuAdView adView;

  @NonNull
  public final LinearLayout llAds;

  public AdLayoutBinding(
      // The root is non-null since it is the root of the layout
      @SuppressWarnings("NullAway") @NonNull ConstraintLayout rootView,
      @NonNull ImuAdView adView,
      @NonNull LinearLayout llAds) {
    this.rootView = rootView;
    this.adView = adView;
    this.llAds = llAds;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the id that was just looked
    // up, so the code after the block knows which view was missing.
    missingId:
    {
      id = R.id.ad_view;
      // The ad view is looked up before llAds, so if both are missing the ad view's id is
      // reported.
      ImuAdView adView = (ImuAdView) ViewLookup.findChild(id, rootView);
      if (adView == null) {
        break missingId;
      }

      id = R.id.llAds;
      LinearLayout llAds = (LinearLayout) ViewLookup.findChild(id, rootView);
      if (llAds == null) {
        break missingId;
      }

      // The root IS the rootView
      return new AdLayoutBinding((ConstraintLayout) rootView, adView, llAds);
    }

    // getResourceName turns the numeric id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    ViewBindingErrors.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
