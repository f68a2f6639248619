/*
 * Builds navigation requests for the app's screens. Each request pairs a fixed destination action
 * id from R.id with a Bundle of arguments, read through getActionId and getArguments of
 * NavigationDirections. The static Actions factories cover targets without arguments by wrapping
 * one id in ActionDirections. Each Navigate or Open class carries its arguments as public final
 * fields set once in its constructor. Those classes compare and hash by their argument fields
 * only; the action id is constant per class and never takes part.
 */
package unnamed;

import android.os.Bundle;

import com.valnedor.sg.channel8news.R;

public final class ChannelNavDirections {

    /**
     * Shared instance for callers that reach the factories through an object; the factories are
     * static, so this instance carries no state.
     */
    public static final ChannelNavDirections.Actions actions = new ChannelNavDirections.Actions(0);

    private ChannelNavDirections() {}

    public static final class Actions {

        /**
         * The int argument is never read; it only routes to the private constructor, which keeps
         * no-argument construction closed to other classes.
         */
        public Actions(int i) {
            this();
        }

        /**
         * Each factory returns a new ActionDirections for one destination id and sends no
         * arguments, so a target that needs arguments belongs in one of the classes below.
         */
        public static ActionDirections toCategoryListing() {
            return new ActionDirections(R.id.navigateCategoryListingFragment);
        }

        public static ActionDirections toEditCategoryDialog() {
            return new ActionDirections(R.id.navigateEditCategoryDialogFragment);
        }

        public static ActionDirections toEditTopicDialog() {
            return new ActionDirections(R.id.navigateEditTopicDialogFragment);
        }

        public static ActionDirections toLiveStreamDetails() {
            return new ActionDirections(R.id.navigateLiveStreamDetailsFragment);
        }

        public static ActionDirections toPodcast() {
            return new ActionDirections(R.id.navigatePodcastFragment);
        }

        public static ActionDirections toGamesOverview() {
            return new ActionDirections(R.id.navigateToGamesOverview);
        }

        public static ActionDirections toTopicListing() {
            return new ActionDirections(R.id.navigateTopicListingFragment);
        }

        public static ActionDirections toTopicVideoListing() {
            return new ActionDirections(R.id.navigateTopicVideoListingFragment);
        }

        public static ActionDirections toUgc() {
            return new ActionDirections(R.id.navigateUgcFragment);
        }

        private Actions() {}
    }

    /**
     * Request for the detail screen of one topic; its only argument is the integer topic id.
     */
    public static final class NavigateCADetail implements NavigationDirections {

        public final int topicId;

        /**
         * Fixed in the constructor to the detail destination, so every instance targets the same
         * screen whatever its topic id.
         */
        public final int actionId;

        public NavigateCADetail(int topicId) {
            this.topicId = topicId;
            this.actionId = R.id.navigateCADetailFragment;
        }

        @Override
        public final Bundle getArguments() {
            // A new Bundle is built on each call, so a caller may change the returned one without
            // affecting this object or later calls.
            Bundle result = new Bundle();

            // Stored under the key tid; whatever reads this bundle has to use the same key string.
            result.putInt("tid", this.topicId);

            return result;
        }

        @Override
        public final int getActionId() {
            return actionId;
        }

        /**
         * Defaults the topic id to 0.
         */
        public NavigateCADetail() {
            this(0);
        }

        @Override
        public final String toString() {
            return "NavigateCADetailFragment(tid=" + this.topicId + ")";
        }

        @Override
        public final int hashCode() {
            // Hashes the topic id alone, in step with equals, which also leaves the action id out.
            return Integer.hashCode(this.topicId);
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            // Any other type, including null, is unequal; the class is final, so no subclass can
            // make equality one-sided.
            if (!(other instanceof NavigateCADetail)) {
                return false;
            }
            return this.topicId == ((NavigateCADetail) other).topicId;
        }
    }

    /**
     * Request for the listing screen, carrying a screen-mode string.
     */
    public static final class NavigateCAListing implements NavigationDirections {

        public final String screenMode;

        public final int actionId;

        public NavigateCAListing(String screenMode) {
            this.screenMode = screenMode;
            this.actionId = R.id.navigateCAListingFragment;
        }

        @Override
        public final Bundle getArguments() {
            Bundle result = new Bundle();

            result.putString("screenMode", this.screenMode);

            return result;
        }

        @Override
        public final int getActionId() {
            return actionId;
        }

        /**
         * Defaults the screen mode to the empty string rather than null.
         */
        public NavigateCAListing() {
            this("");
        }

        @Override
        public final String toString() {
            return "NavigateCAListingFragment(screenMode=" + this.screenMode + ")";
        }

        @Override
        public final int hashCode() {
            // Hashes the screen mode string alone, so equal strings give equal hashes, matching
            // equals.
            return this.screenMode.hashCode();
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof NavigateCAListing)) {
                return false;
            }
            // Equality follows the screen mode alone, compared through EqualityUtils.areEqual.
            return EqualityUtils.areEqual(this.screenMode, ((NavigateCAListing) other).screenMode);
        }
    }

    /**
     * Request for the search results screen, carrying the query text.
     */
    public static final class NavigateSearchListing implements NavigationDirections {

        public final String searchQuery;

        public final int actionId;

        public NavigateSearchListing(String searchQuery) {
            this.searchQuery = searchQuery;
            this.actionId = R.id.navigateSearchListingFragment;
        }

        @Override
        public final Bundle getArguments() {
            Bundle result = new Bundle();

            // Stored under searchQuery; the empty query from the default constructor is still
            // written to the bundle.
            result.putString("searchQuery", this.searchQuery);

            return result;
        }

        @Override
        public final int getActionId() {
            return actionId;
        }

        public NavigateSearchListing() {
            this("");
        }

        @Override
        public final String toString() {
            return "NavigateSearchListingFragment(searchQuery=" + this.searchQuery + ")";
        }

        @Override
        public final int hashCode() {
            return this.searchQuery.hashCode();
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof NavigateSearchListing)) {
                return false;
            }
            return EqualityUtils.areEqual(this.searchQuery, ((NavigateSearchListing) other).searchQuery);
        }
    }

    /**
     * Request for the swipeable article screen; its one flag is passed on under
     * hideFastSummaryForInitialArticle.
     */
    public static final class NavigateSwipeArticle implements NavigationDirections {

        public final boolean hideFastSummary;

        public final int actionId;

        public NavigateSwipeArticle(boolean hideFastSummary) {
            this.hideFastSummary = hideFastSummary;
            this.actionId = R.id.navigateSwipeArticleFragment;
        }

        @Override
        public final Bundle getArguments() {
            Bundle result = new Bundle();

            // The bundle key is longer than the field name; toString prints the same long key, so
            // logged output matches the bundle.
            result.putBoolean("hideFastSummaryForInitialArticle", this.hideFastSummary);

            return result;
        }

        @Override
        public final int getActionId() {
            return actionId;
        }

        public NavigateSwipeArticle() {
            // Defaults the flag to false.
            this(false);
        }

        @Override
        public final String toString() {
            return "NavigateSwipeArticleFragment(hideFastSummaryForInitialArticle=" + this.hideFastSummary + ")";
        }

        @Override
        public final int hashCode() {
            // Boolean.hashCode gives 1231 for true and 1237 for false, so only two hash values
            // occur for this class.
            return Boolean.hashCode(this.hideFastSummary);
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof NavigateSwipeArticle)) {
                return false;
            }
            return this.hideFastSummary == ((NavigateSwipeArticle) other).hideFastSummary;
        }
    }

    /**
     * Request for the synopsis listing screen; it uses the same screenMode key as
     * NavigateCAListing but targets its own destination id.
     */
    public static final class NavigateSynopsisListing implements NavigationDirections {

        public final String screenMode;

        public final int actionId;

        public NavigateSynopsisListing(String screenMode) {
            this.screenMode = screenMode;
            this.actionId = R.id.navigateSynopsisListingFragment;
        }

        @Override
        public final Bundle getArguments() {
            Bundle result = new Bundle();

            result.putString("screenMode", this.screenMode);

            return result;
        }

        @Override
        public final int getActionId() {
            return actionId;
        }

        public NavigateSynopsisListing() {
            this("");
        }

        @Override
        public final String toString() {
            return "NavigateSynopsisListingFragment(screenMode=" + this.screenMode + ")";
        }

        @Override
        public final int hashCode() {
            return this.screenMode.hashCode();
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof NavigateSynopsisListing)) {
                return false;
            }
            return EqualityUtils.areEqual(this.screenMode, ((NavigateSynopsisListing) other).screenMode);
        }
    }

    /**
     * Request for the in-app web view, carrying a URL that may be null.
     */
    public static final class NavigateWebView implements NavigationDirections {

        public final String url;

        public final int actionId;

        @Override
        public final Bundle getArguments() {
            Bundle result = new Bundle();

            result.putString("url", this.url);

            return result;
        }

        @Override
        public final int getActionId() {
            return actionId;
        }

        public NavigateWebView() {
            // The cast selects the String constructor, giving a null URL.
            this((String) null);
        }

        public NavigateWebView(String url2) {
            this.url = url2;
            this.actionId = R.id.navigateWebView;
        }

        @Override
        public final String toString() {
            return "NavigateWebView(url=" + this.url + ")";
        }

        /**
         * A null URL hashes to 0 instead of dereferencing the field.
         */
        @Override
        public final int hashCode() {
            String str = this.url;
            if (str == null) {
                return 0;
            }
            return str.hashCode();
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof NavigateWebView)) {
                return false;
            }
            return EqualityUtils.areEqual(this.url, ((NavigateWebView) other).url);
        }
    }

    /**
     * Request for the short-video player with four arguments: id, category, a status-bar flag and
     * a URL. Any of the three strings may be null.
     */
    public static final class OpenShortsComposeVideo implements NavigationDirections {

        public final String videoId;

        public final String videoCategory;

        public final boolean statusBarManualHandle;

        public final String videoUrl;

        public final int actionId;

        /**
         * Defaults every string to null and the flag to false.
         */
        public OpenShortsComposeVideo() {
            this(null, null, false, null);
        }

        public OpenShortsComposeVideo(String videoId2, String videoCategory2, boolean statusBarManualHandle2, String videoUrl2) {
            this.videoId = videoId2;
            this.videoCategory = videoCategory2;
            this.statusBarManualHandle = statusBarManualHandle2;
            this.videoUrl = videoUrl2;
            this.actionId = R.id.openShortsComposeVideo;
        }

        @Override
        public final String toString() {
            // The category and flag labels are written without the underscores used in their
            // bundle keys.
            return "OpenShortsComposeVideo(videoId=" + this.videoId + ", KEYVIDCATEGORY=" + this.videoCategory + ", KEYSTATUSBARMANUALHANDLE=" + this.statusBarManualHandle + ", videoUrl=" + this.videoUrl + ")";
        }

        @Override
        public final int hashCode() {
            String str = this.videoId;
            String category = this.videoCategory;
            int i = 0;
            // Combines the fields in order with multiplier 31, counting a null string as 0; with
            // all defaults this is ((0*31 + 0)*31 + 1237)*31 + 0 = 38347.
            int hashCode = (((((str == null ? 0 : str.hashCode()) * 31) + (category == null ? 0 : category.hashCode())) * 31) + Boolean.hashCode(this.statusBarManualHandle)) * 31;
            String str2 = this.videoUrl;
            if (str2 != null) {
                i = str2.hashCode();
            }
            return hashCode + i;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof OpenShortsComposeVideo)) {
                return false;
            }
            OpenShortsComposeVideo openShortsComposeVideo = (OpenShortsComposeVideo) obj;
            // Fields are compared in declaration order and the first mismatch returns false; the
            // primitive flag is compared with != directly.
            if (!EqualityUtils.areEqual(this.videoId, openShortsComposeVideo.videoId)) {
                return false;
            }
            if (!EqualityUtils.areEqual(this.videoCategory, openShortsComposeVideo.videoCategory)) {
                return false;
            }
            if (this.statusBarManualHandle != openShortsComposeVideo.statusBarManualHandle) {
                return false;
            }
            return EqualityUtils.areEqual(this.videoUrl, openShortsComposeVideo.videoUrl);
        }

        @Override
        public final int getActionId() {
            return this.actionId;
        }

        @Override
        public final Bundle getArguments() {
            // Category and flag use upper-case keys, unlike the camel-case videoId and videoUrl,
            // so a reader must match each spelling exactly.
            Bundle bundle = new Bundle();
            bundle.putString("videoId", this.videoId);
            bundle.putString("KEY_VID_CATEGORY", this.videoCategory);
            bundle.putBoolean("KEY_STATUS_BAR_MANUAL_HANDLE", this.statusBarManualHandle);
            bundle.putString("videoUrl", this.videoUrl);
            return bundle;
        }
    }
}
