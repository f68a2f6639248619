/*
 * Navigation action objects, each a final class implementing NavigationAction that pairs a fixed
 * R.id action id with the arguments its destination takes. A caller builds an action, then
 * getActionId and getArguments hand the id and a freshly built Bundle of named values to whatever
 * consumes NavigationAction. In every class equals and hashCode look only at the argument fields,
 * never at actionId, which the constructor sets to one constant per class. The companion's
 * create$default fills defaults for a generic web-view action from a bit mask.
 */
package unnamed;

import android.os.Bundle;

import com.valnedor.sg.channel8news.R;

public final class NavigationActions {
    /**
     * Single shared companion; the int argument exists only to reach the private constructor.
     */
    public static final Companion Companion = new Companion(0);

    private NavigationActions() {
    }

    public static final class Companion {
        /**
         * The marker value is never read.
         */
        public Companion(int marker) {
            this();
        }

        private Companion() {
        }

        /**
         * Bit 4 of mask replaces third with null and bit 8 replaces fourth; first and second
         * always pass through unchanged. For example mask 12 yields
         * NavigateGenericWebViewAction(first, second, null, null), mask 4 keeps fourth, and mask 0
         * keeps both.
         */
        public static NavigateGenericWebViewAction create$default(Companion companion, String first, String second, String third, String fourth, int mask) {
            String thirdValue = (mask & 4) != 0 ? null : third;
            String fourthValue = (mask & 8) != 0 ? null : fourth;
            // Throws NullPointerException when companion is null, before any action is built.
            companion.getClass();
            return new NavigateGenericWebViewAction(first, second, thirdValue, fourthValue);
        }
    }

    public static final class NavigateCADetailFragmentAction implements NavigationAction {
        /**
         * Set only by the constructor to R.id.navigateCADetailFragment and left out of equals and
         * hashCode.
         */
        public final int actionId;
        public final int tid;

        public NavigateCADetailFragmentAction() {
            // Default tid is 0.
            this(0);
        }

        public NavigateCADetailFragmentAction(int tid) {
            this.tid = tid;
            this.actionId = R.id.navigateCADetailFragment;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof NavigateCADetailFragmentAction)) {
                return false;
            }
            NavigateCADetailFragmentAction navigateCADetailFragmentAction = (NavigateCADetailFragmentAction) obj;
            // Only tid decides equality, matching the tid-only hashCode below.
            return this.tid == navigateCADetailFragmentAction.tid;
        }

        @Override
        public final int getActionId() {
            return this.actionId;
        }

        @Override
        public final Bundle getArguments() {
            // Each call builds a new Bundle, so callers can change it without touching this
            // action.
            Bundle bundle = new Bundle();
            bundle.putInt("tid", this.tid);
            return bundle;
        }

        @Override
        public final int hashCode() {
            return Integer.hashCode(this.tid);
        }

        @Override
        public final String toString() {
            return ArgsStringHelper.wrapInt(this.tid, "NavigateCADetailFragment(tid=", ")");
        }
    }

    public static final class NavigateCAListingFragmentAction implements NavigationAction {
        public final int actionId;
        public final String screenMode;

        public NavigateCAListingFragmentAction() {
            // Defaults screenMode to an empty string rather than null.
            this("");
        }

        /**
         * The same class name with a different screenMode is a different action for equals and
         * hashCode.
         */
        public NavigateCAListingFragmentAction(String screenMode) {
            this.screenMode = screenMode;
            this.actionId = R.id.navigateCAListingFragment;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // Type check and EqualityUtils.areEqual on screenMode are combined in one expression.
            return (obj instanceof NavigateCAListingFragmentAction) && EqualityUtils.areEqual(this.screenMode, ((NavigateCAListingFragmentAction) obj).screenMode);
        }

        @Override
        public final int getActionId() {
            return this.actionId;
        }

        @Override
        public final Bundle getArguments() {
            Bundle bundle = new Bundle();
            // Stores screenMode under the key "screenMode".
            bundle.putString("screenMode", this.screenMode);
            return bundle;
        }

        @Override
        public final int hashCode() {
            // screenMode.hashCode is called directly, so a null screenMode passed to the
            // one-argument constructor throws here.
            return this.screenMode.hashCode();
        }

        @Override
        public final String toString() {
            return ArgsStringHelper.wrapString("NavigateCAListingFragment(screenMode=", this.screenMode, ")");
        }
    }

    public static final class NavigateDramaLandingFragmentAction implements NavigationAction {
        public final int actionId;
        public final int tid;

        public NavigateDramaLandingFragmentAction() {
            // Default tid is 0.
            this(0);
        }

        /**
         * Same shape as NavigateCADetailFragmentAction, differing only in the action id
         * R.id.navigateDramaLandingFragment.
         */
        public NavigateDramaLandingFragmentAction(int tid) {
            this.tid = tid;
            this.actionId = R.id.navigateDramaLandingFragment;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof NavigateDramaLandingFragmentAction)) {
                return false;
            }
            NavigateDramaLandingFragmentAction navigateDramaLandingFragmentAction = (NavigateDramaLandingFragmentAction) obj;
            // Only tid decides equality; actionId is constant for this class.
            return this.tid == navigateDramaLandingFragmentAction.tid;
        }

        @Override
        public final int getActionId() {
            return this.actionId;
        }

        @Override
        public final Bundle getArguments() {
            Bundle bundle = new Bundle();
            // tid goes under the key "tid", as in the other tid-based actions.
            bundle.putInt("tid", this.tid);
            return bundle;
        }

        @Override
        public final int hashCode() {
            return Integer.hashCode(this.tid);
        }

        @Override
        public final String toString() {
            return ArgsStringHelper.wrapInt(this.tid, "NavigateDramaLandingFragment(tid=", ")");
        }
    }

    public static final class NavigateSourceListingFragmentAction implements NavigationAction {
        public final int actionId;
        public final int tid;

        public NavigateSourceListingFragmentAction() {
            // Default tid is 0.
            this(0);
        }

        /**
         * Same shape as the other tid-based actions, with action id
         * R.id.navigateSourceListingFragment.
         */
        public NavigateSourceListingFragmentAction(int tid) {
            this.tid = tid;
            this.actionId = R.id.navigateSourceListingFragment;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof NavigateSourceListingFragmentAction)) {
                return false;
            }
            NavigateSourceListingFragmentAction navigateSourceListingFragmentAction = (NavigateSourceListingFragmentAction) obj;
            // Only tid decides equality.
            return this.tid == navigateSourceListingFragmentAction.tid;
        }

        @Override
        public final int getActionId() {
            return this.actionId;
        }

        @Override
        public final Bundle getArguments() {
            Bundle bundle = new Bundle();
            bundle.putInt("tid", this.tid);
            return bundle;
        }

        @Override
        public final int hashCode() {
            return Integer.hashCode(this.tid);
        }

        @Override
        public final String toString() {
            return ArgsStringHelper.wrapInt(this.tid, "NavigateSourceListingFragment(tid=", ")");
        }
    }

    public static final class NavigateSwipeArticleFragmentAction implements NavigationAction {
        public final int actionId;
        public final boolean hideFastSummaryForInitialArticle;

        public NavigateSwipeArticleFragmentAction() {
            // Default is false.
            this(false);
        }

        public NavigateSwipeArticleFragmentAction(boolean hideFastSummaryForInitialArticle) {
            this.hideFastSummaryForInitialArticle = hideFastSummaryForInitialArticle;
            this.actionId = R.id.navigateSwipeArticleFragment;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof NavigateSwipeArticleFragmentAction)) {
                return false;
            }
            NavigateSwipeArticleFragmentAction navigateSwipeArticleFragmentAction = (NavigateSwipeArticleFragmentAction) obj;
            // The flag alone decides equality, so two instances give at most two distinct values.
            return this.hideFastSummaryForInitialArticle == navigateSwipeArticleFragmentAction.hideFastSummaryForInitialArticle;
        }

        @Override
        public final int getActionId() {
            return this.actionId;
        }

        @Override
        public final Bundle getArguments() {
            Bundle bundle = new Bundle();
            // The flag is stored as a boolean under a key equal to the field name.
            bundle.putBoolean("hideFastSummaryForInitialArticle", this.hideFastSummaryForInitialArticle);
            return bundle;
        }

        @Override
        public final int hashCode() {
            // Boolean.hashCode gives 1231 for true and 1237 for false.
            return Boolean.hashCode(this.hideFastSummaryForInitialArticle);
        }

        @Override
        public final String toString() {
            return TextUtils2.wrapBoolean("NavigateSwipeArticleFragment(hideFastSummaryForInitialArticle=", ")", this.hideFastSummaryForInitialArticle);
        }
    }

    public static final class NavigateSynopsisListingFragmentAction implements NavigationAction {
        public final int actionId;
        public final String screenMode;

        public NavigateSynopsisListingFragmentAction() {
            // Defaults screenMode to an empty string rather than null.
            this("");
        }

        public NavigateSynopsisListingFragmentAction(String screenMode) {
            this.screenMode = screenMode;
            this.actionId = R.id.navigateSynopsisListingFragment;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // Type check and EqualityUtils.areEqual on screenMode are combined in one expression.
            return (obj instanceof NavigateSynopsisListingFragmentAction) && EqualityUtils.areEqual(this.screenMode, ((NavigateSynopsisListingFragmentAction) obj).screenMode);
        }

        @Override
        public final int getActionId() {
            return this.actionId;
        }

        @Override
        public final Bundle getArguments() {
            Bundle bundle = new Bundle();
            bundle.putString("screenMode", this.screenMode);
            return bundle;
        }

        @Override
        public final int hashCode() {
            // screenMode.hashCode is called directly, so screenMode must be non-null when hashing.
            return this.screenMode.hashCode();
        }

        @Override
        public final String toString() {
            return ArgsStringHelper.wrapString("NavigateSynopsisListingFragment(screenMode=", this.screenMode, ")");
        }
    }

    public static final class NavigateWebViewAction implements NavigationAction {
        public final int actionId;
        public final String url;

        public NavigateWebViewAction() {
            // Default url is null, which hashCode below maps to 0.
            this(null);
        }

        public NavigateWebViewAction(String url) {
            this.url = url;
            this.actionId = R.id.navigateWebView;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return (obj instanceof NavigateWebViewAction) && EqualityUtils.areEqual(this.url, ((NavigateWebViewAction) obj).url);
        }

        @Override
        public final int getActionId() {
            return this.actionId;
        }

        @Override
        public final Bundle getArguments() {
            Bundle bundle = new Bundle();
            // A null url is stored as a null value under the key "url".
            bundle.putString("url", this.url);
            return bundle;
        }

        @Override
        public final int hashCode() {
            // Null url hashes to 0 rather than throwing, unlike the screenMode actions.
            String str = this.url;
            if (str == null) {
                return 0;
            }
            return str.hashCode();
        }

        @Override
        public final String toString() {
            return ArgsStringHelper.wrapString("NavigateWebView(url=", this.url, ")");
        }
    }

    public static final class OpenShortsComposeVideoAction implements NavigationAction {
        public final int actionId;
        public final boolean statusBarManualHandle;
        public final String videoCategory;
        public final String videoId;
        public final String videoUrl;

        public OpenShortsComposeVideoAction() {
            // All three strings default to null and the flag to false.
            this(null, null, false, null);
        }

        public OpenShortsComposeVideoAction(String videoId, String videoCategory, boolean statusBarManualHandle, String videoUrl) {
            this.videoId = videoId;
            this.videoCategory = videoCategory;
            this.statusBarManualHandle = statusBarManualHandle;
            this.videoUrl = videoUrl;
            this.actionId = R.id.openShortsComposeVideo;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof OpenShortsComposeVideoAction)) {
                return false;
            }
            OpenShortsComposeVideoAction openShortsComposeVideoAction = (OpenShortsComposeVideoAction) obj;
            // All four fields must match, with the strings compared through EqualityUtils.areEqual
            // so nulls compare equal to nulls.
            return EqualityUtils.areEqual(this.videoId, openShortsComposeVideoAction.videoId) && EqualityUtils.areEqual(this.videoCategory, openShortsComposeVideoAction.videoCategory) && this.statusBarManualHandle == openShortsComposeVideoAction.statusBarManualHandle && EqualityUtils.areEqual(this.videoUrl, openShortsComposeVideoAction.videoUrl);
        }

        @Override
        public final int getActionId() {
            return this.actionId;
        }

        @Override
        public final Bundle getArguments() {
            Bundle bundle = new Bundle();
            bundle.putString("videoId", this.videoId);
            // Category and status-bar flag use KEY_-prefixed keys, while videoId and videoUrl use
            // their own names as keys.
            bundle.putString("KEY_VID_CATEGORY", this.videoCategory);
            bundle.putBoolean("KEY_STATUS_BAR_MANUAL_HANDLE", this.statusBarManualHandle);
            bundle.putString("videoUrl", this.videoUrl);
            return bundle;
        }

        @Override
        public final int hashCode() {
            String id = this.videoId;
            // Fields fold in order videoId, videoCategory, flag, videoUrl with multiplier 31, each
            // null string contributing 0; HashCombiner.combineBoolean folds in the flag before
            // videoUrl's hash is added.
            int hash = (id == null ? 0 : id.hashCode()) * 31;
            String category = this.videoCategory;
            int f = HashCombiner.combineBoolean((hash + (category == null ? 0 : category.hashCode())) * 31, 31, this.statusBarManualHandle);
            String str = this.videoUrl;
            return f + (str != null ? str.hashCode() : 0);
        }

        @Override
        public final String toString() {
            // Labels drop the underscores of the Bundle keys, for example KEYVIDCATEGORY.
            return ActionFactory.builderOf("OpenShortsComposeVideo(videoId=", this.videoId, ", KEYVIDCATEGORY=", this.videoCategory, ", KEYSTATUSBARMANUALHANDLE=")
                    .append(this.statusBarManualHandle).append(", videoUrl=").append(this.videoUrl).append(")").toString();
        }
    }
}
