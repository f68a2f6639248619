/*
 * Navigation actions, one class for each destination, each pairing a fixed action id from R.id
 * with the arguments it carries. getArguments copies each field into a new Bundle under a string
 * key, and equals, hashCode and toString depend only on those argument fields. Two actions of the
 * same class with equal arguments therefore compare equal. Each class also has a no-argument
 * constructor that supplies a default: an empty string, null, false or 0, depending on the class.
 * The outer class and its Companion hold no state.
 */
package unnamed;

import android.os.Bundle;

import com.valnedor.sg.channel8news.R;

public final class NavDirections {
    public static final Companion Companion = new Companion(0);

    private NavDirections() {
    }

    /**
     * Action to the search listing, carrying one query string under the key searchQuery.
     */
    public static final class NavigateSearchListingFragment implements NavDirections2 {
        public final String searchQuery;
        public final int actionId;

        /**
         * searchQuery should be non-null, because hashCode calls it directly; the no-argument
         * constructor passes an empty string.
         */
        public NavigateSearchListingFragment(String searchQuery) {
            this.searchQuery = searchQuery;
            actionId = R.id.navigateSearchListingFragment;
        }

        public NavigateSearchListingFragment() {
            this("");
        }

        @Override
        public int getActionId() {
            return actionId;
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            bundle.putString("searchQuery", searchQuery);
            return bundle;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof NavigateSearchListingFragment)) return false;
            NavigateSearchListingFragment o = (NavigateSearchListingFragment) other;
            // Intrinsics.areEqual compares with equals and treats two nulls as equal.
            if (!Intrinsics.areEqual(searchQuery, o.searchQuery)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            return searchQuery.hashCode();
        }

        @Override
        public String toString() {
            return ArgsStringHelper.concat("NavigateSearchListingFragment(searchQuery=", searchQuery, ")");
        }
    }

    /**
     * Action to a web view; its url may be null, and null is the default.
     */
    public static final class NavigateWebView implements NavDirections2 {
        public final String url;
        public final int actionId;

        public NavigateWebView(String url) {
            this.url = url;
            actionId = R.id.navigateWebView;
        }

        public NavigateWebView() {
            this(null);
        }

        @Override
        public int getActionId() {
            return actionId;
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            // A null url is still written, as a null value under the url key.
            bundle.putString("url", url);
            return bundle;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof NavigateWebView)) return false;
            NavigateWebView o = (NavigateWebView) other;
            if (!Intrinsics.areEqual(url, o.url)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            // A null url hashes to 0, which matches equals treating two null urls as equal.
            return (url == null) ? 0 : url.hashCode();
        }

        @Override
        public String toString() {
            return ArgsStringHelper.concat("NavigateWebView(url=", url, ")");
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(int unused) {
            this();
        }
    }

    /**
     * Action to the synopsis listing, carrying a screenMode string; screenMode should be non-null,
     * because hashCode calls it directly, and the default is an empty string.
     */
    public static final class NavigateSynopsisListingFragment implements NavDirections2 {
        public final String screenMode;
        public final int actionId;

        public NavigateSynopsisListingFragment(String screenMode) {
            this.screenMode = screenMode;
            actionId = R.id.navigateSynopsisListingFragment;
        }

        public NavigateSynopsisListingFragment() {
            this("");
        }

        @Override
        public int getActionId() {
            return actionId;
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            bundle.putString("screenMode", screenMode);
            return bundle;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof NavigateSynopsisListingFragment)) return false;
            NavigateSynopsisListingFragment o = (NavigateSynopsisListingFragment) other;
            if (!Intrinsics.areEqual(screenMode, o.screenMode)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            return screenMode.hashCode();
        }

        @Override
        public String toString() {
            return ArgsStringHelper.concat("NavigateSynopsisListingFragment(screenMode=", screenMode, ")");
        }
    }

    /**
     * Action to the shorts video screen with three strings and a flag; the no-argument constructor
     * leaves every string null and the flag false.
     */
    public static final class OpenShortsComposeVideo implements NavDirections2 {
        public final String videoId;
        public final String keyVidCategory;
        public final boolean statusBarManualHandle;
        public final String videoUrl;
        public final int actionId;

        public OpenShortsComposeVideo(String videoId, String keyVidCategory, boolean statusBarManualHandle, String videoUrl) {
            this.videoId = videoId;
            this.keyVidCategory = keyVidCategory;
            this.statusBarManualHandle = statusBarManualHandle;
            this.videoUrl = videoUrl;
            actionId = R.id.openShortsComposeVideo;
        }

        public OpenShortsComposeVideo() {
            this(null, null, false, null);
        }

        @Override
        public int getActionId() {
            return actionId;
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            bundle.putString("videoId", videoId);
            // Two keys are upper-case constants while the other two match the field names; the
            // reading side must use these exact strings.
            bundle.putString("KEY_VID_CATEGORY", keyVidCategory);
            bundle.putBoolean("KEY_STATUS_BAR_MANUAL_HANDLE", statusBarManualHandle);
            bundle.putString("videoUrl", videoUrl);
            return bundle;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof OpenShortsComposeVideo)) return false;
            OpenShortsComposeVideo o = (OpenShortsComposeVideo) other;
            if (!Intrinsics.areEqual(videoId, o.videoId)) return false;
            if (!Intrinsics.areEqual(keyVidCategory, o.keyVidCategory)) return false;
            if (statusBarManualHandle != o.statusBarManualHandle) return false;
            if (!Intrinsics.areEqual(videoUrl, o.videoUrl)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            // Folds the fields in declaration order with a multiplier of 31, counting null strings
            // as 0; the boolean is mixed in through HashCombiner.
            int result = ((videoId == null) ? 0 : videoId.hashCode()) * 31;
            result = HashCombiner.combine((result + ((keyVidCategory == null) ? 0 : keyVidCategory.hashCode())) * 31, 31, statusBarManualHandle);
            return result + ((videoUrl == null) ? 0 : videoUrl.hashCode());
        }

        @Override
        public String toString() {
            // The labels drop the underscores of the Bundle keys, so KEY_VID_CATEGORY appears as
            // KEYVIDCATEGORY.
            return ActionFactory.startBuilder("OpenShortsComposeVideo(videoId=", videoId, ", KEYVIDCATEGORY=", keyVidCategory, ", KEYSTATUSBARMANUALHANDLE=")
                    .append(statusBarManualHandle).append(", videoUrl=").append(videoUrl).append(")").toString();
        }
    }

    /**
     * Action to a detail screen identified by an int tid, which defaults to 0 and is compared and
     * hashed by value.
     */
    public static final class NavigateCADetailFragment implements NavDirections2 {
        public final int tid;
        public final int actionId;

        public NavigateCADetailFragment(int tid) {
            this.tid = tid;
            actionId = R.id.navigateCADetailFragment;
        }

        public NavigateCADetailFragment() {
            this(0);
        }

        @Override
        public int getActionId() {
            return actionId;
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            // Stored as an int, so the reader must fetch it as an int; an action built with the
            // no-argument constructor sends 0.
            bundle.putInt("tid", tid);
            return bundle;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof NavigateCADetailFragment)) return false;
            NavigateCADetailFragment o = (NavigateCADetailFragment) other;
            if (tid != o.tid) return false;
            return true;
        }

        @Override
        public int hashCode() {
            return Integer.hashCode(tid);
        }

        @Override
        public String toString() {
            return ArgsStringHelper.wrapInt(tid, "NavigateCADetailFragment(tid=", ")");
        }
    }

    /**
     * Action to the swipe article screen, carrying one flag that defaults to false.
     */
    public static final class NavigateSwipeArticleFragment implements NavDirections2 {
        public final boolean hideFastSummaryForInitialArticle;
        public final int actionId;

        public NavigateSwipeArticleFragment(boolean hideFastSummaryForInitialArticle) {
            this.hideFastSummaryForInitialArticle = hideFastSummaryForInitialArticle;
            actionId = R.id.navigateSwipeArticleFragment;
        }

        public NavigateSwipeArticleFragment() {
            this(false);
        }

        @Override
        public int getActionId() {
            return actionId;
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            bundle.putBoolean("hideFastSummaryForInitialArticle", hideFastSummaryForInitialArticle);
            return bundle;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof NavigateSwipeArticleFragment)) return false;
            NavigateSwipeArticleFragment o = (NavigateSwipeArticleFragment) other;
            if (hideFastSummaryForInitialArticle != o.hideFastSummaryForInitialArticle) return false;
            return true;
        }

        @Override
        public int hashCode() {
            // Boolean.hashCode returns 1231 for true and 1237 for false.
            return Boolean.hashCode(hideFastSummaryForInitialArticle);
        }

        @Override
        public String toString() {
            return TextUtils2.wrapBoolean("NavigateSwipeArticleFragment(hideFastSummaryForInitialArticle=", ")", hideFastSummaryForInitialArticle);
        }
    }

    /**
     * Action to a listing screen, shaped like the synopsis action but with its own action id; its
     * default screenMode is an empty string.
     */
    public static final class NavigateCAListingFragment implements NavDirections2 {
        public final String screenMode;
        public final int actionId;

        public NavigateCAListingFragment(String screenMode) {
            this.screenMode = screenMode;
            actionId = R.id.navigateCAListingFragment;
        }

        public NavigateCAListingFragment() {
            this("");
        }

        @Override
        public int getActionId() {
            return actionId;
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            bundle.putString("screenMode", screenMode);
            return bundle;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof NavigateCAListingFragment)) return false;
            NavigateCAListingFragment o = (NavigateCAListingFragment) other;
            if (!Intrinsics.areEqual(screenMode, o.screenMode)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            // Calls screenMode directly, so a null screenMode throws here even though equals
            // accepts it.
            return screenMode.hashCode();
        }

        @Override
        public String toString() {
            return ArgsStringHelper.concat("NavigateCAListingFragment(screenMode=", screenMode, ")");
        }
    }
}
