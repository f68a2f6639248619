/*
 * Binds one inflated login-and-listing layout to typed fields. bind looks up each required child
 * view by resource ID in a fixed order, stops at the first one that is missing and reports it, and
 * on success packs the views it keeps into a holder. The root view also serves as the content
 * frame, so root and contentFrame refer to the same FrameLayout. Callers reach the views through
 * the public final fields and the root through getRoot, as the ViewBinding contract expects.
 * Adding a required view means adding one more nested check in bind and one more constructor
 * argument in the matching position.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;
import com.valnedor.sg.channel8news.R;

public final class LoginListingBinding implements ViewBinding {

    /**
     * Each field is set once in the constructor and never reassigned, and holds the view that bind
     * found under the matching layout ID.
     */
    public final MaterialButton logInButton;
    public final MaterialButton setFollowingButton;
    public final LinearLayout containerListing;
    public final FrameLayout contentFrame;
    public final LinearLayout errorLayout;
    /**
     * Typed as a plain ViewGroup, so any container class used for the login block in the layout
     * passes the cast in bind.
     */
    public final ViewGroup loginLayout;
    public final AppCompatImageView loginThumbnail;
    public final FrameLayout pageNotFoundContainer;
    public final RecyclerView contentList;
    public final SwipeRefreshLayout refreshLayout;
    public final TextView loginMessage;
    public final TextView noDataView;
    public final WebView webView;


    /**
     * Stores the given views without checking them. bind passes only non-null views and passes the
     * root twice, once as root and once as contentFrame.
     */
    public LoginListingBinding(
            FrameLayout root,
            MaterialButton logInButton,
            MaterialButton setFollowingButton,
            LinearLayout containerListing,
            FrameLayout contentFrame,
            LinearLayout errorLayout,
            ViewGroup loginLayout,
            AppCompatImageView loginThumbnail,
            FrameLayout pageNotFoundContainer,
            RecyclerView contentList,
            SwipeRefreshLayout refreshLayout,
            TextView loginMessage,
            TextView noDataView,
            WebView webView
    ) {
        this.root = root;
        this.logInButton = logInButton;
        this.setFollowingButton = setFollowingButton;
        this.containerListing = containerListing;
        this.contentFrame = contentFrame;
        this.errorLayout = errorLayout;
        this.loginLayout = loginLayout;
        this.loginThumbnail = loginThumbnail;
        this.pageNotFoundContainer = pageNotFoundContainer;
        this.contentList = contentList;
        this.refreshLayout = refreshLayout;
        this.loginMessage = loginMessage;
        this.noDataView = noDataView;
        this.webView = webView;
    }

    public final FrameLayout root;

    /**
     * Narrows the ViewBinding return type to FrameLayout, so callers can use frame-specific
     * methods without a cast.
     */
    @Override
    public FrameLayout getRoot() {
        return root;
    }

    /**
     * Returns a binding only when every looked-up ID resolves under rootView. Otherwise it raises
     * an error naming the first absent ID. rootView must be a FrameLayout, because the root is
     * cast to one.
     */
    public static LoginListingBinding bind(View rootView) {
        // id is set before each lookup, so if that lookup returns null, id still holds the failing
        // ID for the error message built at the end.
        int id = R.id.bt_log_in;
        // Each cast assumes the layout declares that ID with the matching view class. A different
        // class throws ClassCastException instead of producing the missing-view message.
        MaterialButton logInButton = (MaterialButton) ViewFinder.findChildViewById(id, rootView);

        if (logInButton != null) {
            id = R.id.bt_set_following;
            MaterialButton setFollowingButton = (MaterialButton) ViewFinder.findChildViewById(id, rootView);

            if (setFollowingButton != null) {
                id = R.id.container_listing;

                LinearLayout containerListing = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
                if (containerListing != null) {
                    id = R.id.guideline_end;
                    // Both guidelines must exist for bind to succeed, but no field of the binding
                    // holds them. The same local is reused for the second lookup.
                    Guideline guideline = (Guideline) ViewFinder.findChildViewById(id, rootView);
                    if (guideline != null) {
                        id = R.id.guideline_start;
                        guideline = (Guideline) ViewFinder.findChildViewById(id, rootView);
                        if (guideline != null) {
                            // The root itself becomes contentFrame. This cast throws
                            // ClassCastException if the layout's root is not a FrameLayout.
                            FrameLayout contentFrame = (FrameLayout) rootView;
                            id = R.id.ll_error;
                            LinearLayout errorLayout = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
                            if (errorLayout != null) {
                                id = R.id.ll_login;
                                ViewGroup loginLayout = (ViewGroup) ViewFinder.findChildViewById(id, rootView);
                                if (loginLayout != null) {
                                    id = R.id.login_thumbnail;

                                    AppCompatImageView loginThumbnail = (AppCompatImageView) ViewFinder.findChildViewById(id, rootView);
                                    if (loginThumbnail != null) {
                                        id = R.id.page_not_found_container;
                                        FrameLayout pageNotFoundContainer = (FrameLayout) ViewFinder.findChildViewById(id, rootView);

                                        if (pageNotFoundContainer != null) {
                                            id = R.id.rv_content;
                                            RecyclerView contentList = (RecyclerView) ViewFinder.findChildViewById(id, rootView);

                                            if (contentList != null) {
                                                id = R.id.swipeRefreshLayout;
                                                SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewFinder.findChildViewById(id, rootView);
                                                if (refreshLayout != null) {
                                                    id = R.id.tvHeader;
                                                    // The header, login title and message text views are
                                                    // checked in the same way, and bind fails if any is
                                                    // missing, but the binding has no field for them.
                                                    TextView tvHeader = (TextView) ViewFinder.findChildViewById(id, rootView);

                                                    if (tvHeader != null) {
                                                        id = R.id.tvLoginMessage;
                                                        TextView loginMessage = (TextView) ViewFinder.findChildViewById(id, rootView);
                                                        if (loginMessage != null) {
                                                            id = R.id.tvLoginTitle;
                                                            TextView tvLoginTitle = (TextView) ViewFinder.findChildViewById(id, rootView);

                                                            if (tvLoginTitle != null) {
                                                                id = R.id.tvMessage;
                                                                TextView tvMessage = (TextView) ViewFinder.findChildViewById(id, rootView);



                                                                if (tvMessage != null) {
                                                                    id = R.id.tv_no_data;

                                                                    TextView noDataView = (TextView) ViewFinder.findChildViewById(id, rootView);
                                                                    if (noDataView != null) {
                                                                        id = R.id.web_view;
                                                                        WebView webView = (WebView) ViewFinder.findChildViewById(id, rootView);
                                                                        if (webView != null) {
                                                                            // Reached only when every check has passed.
                                                                            // contentFrame is passed as both root and
                                                                            // contentFrame, since both refer to the inflated
                                                                            // root.
                                                                            return new LoginListingBinding(
                                                                                    contentFrame,
                                                                                    logInButton,
                                                                                    setFollowingButton,
                                                                                    containerListing,
                                                                                    contentFrame,
                                                                                    errorLayout,
                                                                                    loginLayout,
                                                                                    loginThumbnail,
                                                                                    pageNotFoundContainer,
                                                                                    contentList,
                                                                                    refreshLayout,
                                                                                    loginMessage,
                                                                                    noDataView,
                                                                                    webView
                                                                            );
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }

                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // The message joins a fixed prefix with the full resource name of id, which is the
        // package-qualified entry name of whichever lookup failed, for example tvHeader when that
        // view is absent.
        ViewBindingErrors.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }
}
