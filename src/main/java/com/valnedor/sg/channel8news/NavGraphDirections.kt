/*
 * Builds the NavDirections values that fragments hand to the navigation controller for the graphs'
 * global actions. The outer constructor and every argument-carrying class are private, so the
 * companion object's factory functions are the only way to create these values. Each such class
 * pairs its R.id action id with a Bundle built on demand. Actions without arguments come back as
 * ActionOnlyNavDirections, which carry only the id. The Bundle keys written here must match the
 * names each destination reads, and they differ from action to action, for example
 * "KEY_SCREEN_MODE", "screenMode" and "key_screen_mode".
 */
package com.valnedor.sg.channel8news

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.valnedor.sg.channel8news.content.model.PlayVideoContent
import com.valnedor.sg.channel8news.content.model.enumclass.ScreenTheme

/**
 * The global actions of the navigation graphs (the res/xml graphs), with the arguments their
 * destinations read.
 */
public class NavGraphDirections private constructor() {
    /**
     * Writes its screen mode under the upper-case key "KEY_SCREEN_MODE". A null value is stored as
     * a null entry rather than left out, so the key is present in the Bundle either way.
     */
    private data class NavigateTopicListingFragment(
        public val KEYSCREENMODE: String?,
    ) : NavDirections {
        override val actionId: Int = R.id.navigateTopicListingFragment

        /**
         * This is a getter, not a stored value: each read builds a new Bundle from the current
         * fields, so a caller that edits the returned Bundle does not change what the next read
         * gives.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("KEY_SCREEN_MODE", this.KEYSCREENMODE)
                return result
            }
    }

    /**
     * Same key and null handling as the topic listing action, bound to the category listing action
     * id.
     */
    private data class NavigateCategoryListingFragment(
        public val KEYSCREENMODE: String?,
    ) : NavDirections {
        override val actionId: Int = R.id.navigateCategoryListingFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("KEY_SCREEN_MODE", this.KEYSCREENMODE)
                return result
            }
    }

    /**
     * Also writes "KEY_SCREEN_MODE"; only the action id differs from the two listing actions
     * above.
     */
    private data class NavigateTopicVideoListingFragment(
        public val KEYSCREENMODE: String?,
    ) : NavDirections {
        override val actionId: Int = R.id.navigateTopicVideoListingFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("KEY_SCREEN_MODE", this.KEYSCREENMODE)
                return result
            }
    }

    /**
     * Carries the id as an Int under "tid" and the mode under "screenMode". Through the factory
     * defaults, a caller that passes neither sends 0 and an empty string.
     */
    private data class NavigateDramaLandingFragment(
        public val tid: Int,
        public val screenMode: String,
    ) : NavDirections {
        override val actionId: Int = R.id.navigateDramaLandingFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putInt("tid", this.tid)
                result.putString("screenMode", this.screenMode)
                return result
            }
    }

    /**
     * Only "tid" is written, and a caller that leaves it out through the factory sends 0.
     */
    private data class NavigateSourceListingFragment(
        public val tid: Int,
    ) : NavDirections {
        override val actionId: Int = R.id.navigateSourceListingFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putInt("tid", this.tid)
                return result
            }
    }

    /**
     * Same single "tid" argument as the source listing action, bound to a different action id.
     */
    private data class NavigateCADetailFragment(
        public val tid: Int,
    ) : NavDirections {
        override val actionId: Int = R.id.navigateCADetailFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putInt("tid", this.tid)
                return result
            }
    }

    /**
     * Writes the lower-camel "screenMode" key, not the upper-case key used by the listing actions
     * above; the factory default is an empty string.
     */
    private data class NavigateCAListingFragment(
        public val screenMode: String,
    ) : NavDirections {
        override val actionId: Int = R.id.navigateCAListingFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("screenMode", this.screenMode)
                return result
            }
    }

    /**
     * Same "screenMode" argument as the CA listing action, under another action id.
     */
    private data class NavigateSynopsisListingFragment(
        public val screenMode: String,
    ) : NavDirections {
        override val actionId: Int = R.id.navigateSynopsisListingFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("screenMode", this.screenMode)
                return result
            }
    }

    /**
     * The factory gives screen mode no default, while landingPageId falls back to 0. So a call
     * that passes only the mode sends landingPageId 0.
     */
    private data class NavigateHotTopicLandingPageFragment(
        public val screenMode: String,
        public val landingPageId: Int,
    ) : NavDirections {
        override val actionId: Int = R.id.navigateHotTopicLandingPageFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("screenMode", this.screenMode)
                result.putInt("landingPageId", this.landingPageId)
                return result
            }
    }

    /**
     * The email is non-null here, so "email" always holds a string for the destination.
     */
    private data class NavigateForgotSuccessFragment(
        public val email: String,
    ) : NavDirections {
        override val actionId: Int = R.id.navigateForgotSuccessFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("email", this.email)
                return result
            }
    }

    /**
     * "astrologyType" is required by the factory and has no default.
     */
    private data class NavigateAstrologyLandingFragment(
        public val astrologyType: String,
    ) : NavDirections {
        override val actionId: Int = R.id.navigateAstrologyLandingFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("astrologyType", this.astrologyType)
                return result
            }
    }

    /**
     * This is a plain class rather than a data class, so two instances built from equal arrays are
     * not equal: equality is by identity. The array goes into the Bundle under "astrologyList"
     * alongside the type and id strings.
     */
    private class NavigateAstrologyDetailsFragment(
        public val astrologyType: String,
        public val astrologyId: String,
        public val astrologyList: Array<String>,
    ) : NavDirections {
        override val actionId: Int = R.id.navigateAstrologyDetailsFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("astrologyType", this.astrologyType)
                result.putString("astrologyId", this.astrologyId)
                result.putStringArray("astrologyList", this.astrologyList)
                return result
            }
    }

    /**
     * Sends both ids, the second under the exact mixed-case key "authorUUId", which the
     * destination must read with the same spelling.
     */
    private data class NavigateAuthorFragment(
        public val authorId: String,
        public val authorUUId: String,
    ) : NavDirections {
        override val actionId: Int = R.id.navigateAuthorFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("authorId", this.authorId)
                result.putString("authorUUId", this.authorUUId)
                return result
            }
    }

    /**
     * The factory defaults the flag to false, so "hideFastSummaryForInitialArticle" is false
     * unless the caller passes true.
     */
    private data class NavigateSwipeArticleFragment(
        public val hideFastSummaryForInitialArticle: Boolean,
    ) : NavDirections {
        override val actionId: Int = R.id.navigateSwipeArticleFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("hideFastSummaryForInitialArticle", this.hideFastSummaryForInitialArticle)
                return result
            }
    }

    /**
     * The url defaults to null in the factory. A null url still writes the "url" key, with a null
     * value.
     */
    private data class NavigateWebView(
        public val url: String?,
    ) : NavDirections {
        override val actionId: Int = R.id.navigateWebView

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("url", this.url)
                return result
            }
    }

    /**
     * Uses snake_case keys, unlike NavigateWebView's single "url" key. Title and article id
     * default to null in the factory, but url and screen mode do not, so callers must pass them
     * even when they are null.
     */
    private data class NavigateGenericWebViewFragment(
        public val keyUrl: String?,
        public val keyScreenMode: String?,
        public val keyTitle: String?,
        public val keyArticleId: String?,
    ) : NavDirections {
        override val actionId: Int = R.id.navigateGenericWebViewFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("key_url", this.keyUrl)
                result.putString("key_screen_mode", this.keyScreenMode)
                result.putString("key_title", this.keyTitle)
                result.putString("key_article_id", this.keyArticleId)
                return result
            }
    }

    /**
     * The factory defaults the query to an empty string, so "searchQuery" is never null.
     */
    private data class NavigateSearchListingFragment(
        public val searchQuery: String,
    ) : NavDirections {
        override val actionId: Int = R.id.navigateSearchListingFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("searchQuery", this.searchQuery)
                return result
            }
    }

    /**
     * This is a plain class, so equality is by identity, not by array contents; the ids go under
     * "selectedIds".
     */
    private class NavigateEditCategoryDialogFragment(
        public val selectedIds: Array<String>,
    ) : NavDirections {
        override val actionId: Int = R.id.navigateEditCategoryDialogFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putStringArray("selectedIds", this.selectedIds)
                return result
            }
    }

    /**
     * Same "selectedIds" argument as the category dialog action, bound to the topic dialog action
     * id.
     */
    private class NavigateEditTopicDialogFragment(
        public val selectedIds: Array<String>,
    ) : NavDirections {
        override val actionId: Int = R.id.navigateEditTopicDialogFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putStringArray("selectedIds", this.selectedIds)
                return result
            }
    }

    /**
     * The media object is written with putSerializable under "media", which requires
     * PlayVideoContent to be Serializable for this to compile.
     */
    private data class OpenPlayVideo(
        public val media: PlayVideoContent,
    ) : NavDirections {
        override val actionId: Int = R.id.openPlayVideo

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putSerializable("media", this.media)
                return result
            }
    }

    /**
     * Same serialized "media" argument as OpenPlayVideo; only the action id differs.
     */
    private data class LiveStreamOpenVideo(
        public val media: PlayVideoContent,
    ) : NavDirections {
        override val actionId: Int = R.id.liveStreamOpenVideo

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putSerializable("media", this.media)
                return result
            }
    }

    /**
     * Here property names and Bundle keys differ: videoCategory is written as "KEY_VID_CATEGORY"
     * and statusBarManualHandle as "KEY_STATUS_BAR_MANUAL_HANDLE", while videoId and videoUrl keep
     * their own names. Every factory argument has a default, so openShortsComposeVideo() sends
     * null ids and URL and false.
     */
    private data class OpenShortsComposeVideo(
        public val videoId: String?,
        public val videoCategory: String?,
        public val statusBarManualHandle: Boolean,
        public val videoUrl: String?,
    ) : NavDirections {
        override val actionId: Int = R.id.openShortsComposeVideo

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("videoId", this.videoId)
                result.putString("KEY_VID_CATEGORY", this.videoCategory)
                result.putBoolean("KEY_STATUS_BAR_MANUAL_HANDLE", this.statusBarManualHandle)
                result.putString("videoUrl", this.videoUrl)
                return result
            }
    }

    /**
     * Screen mode is required, while id defaults to an empty string and fromLanding to false. So
     * openFastFragment("x") sends screenMode "x", id "" and fromLanding false.
     */
    private data class OpenFastFragment(
        public val screenMode: String,
        public val id: String,
        public val fromLanding: Boolean,
    ) : NavDirections {
        override val actionId: Int = R.id.openFastFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("screenMode", this.screenMode)
                result.putString("id", this.id)
                result.putBoolean("fromLanding", this.fromLanding)
                return result
            }
    }

    /**
     * The ScreenTheme value goes in with putSerializable under "screenTheme", next to the
     * "category" string. The factory gives neither a default.
     */
    private data class NavigatePodcastPlaylistFragment(
        public val screenTheme: ScreenTheme,
        public val category: String,
    ) : NavDirections {
        override val actionId: Int = R.id.navigatePodcastPlaylistFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putSerializable("screenTheme", this.screenTheme)
                result.putString("category", this.category)
                return result
            }
    }

    /**
     * One factory function for each global action. Those with arguments return the matching
     * private class, and the rest return ActionOnlyNavDirections with just the action id. The
     * default values here decide what a destination receives when a caller omits an argument.
     */
    public companion object {
        public fun navigatePodcastFragment(): NavDirections = ActionOnlyNavDirections(R.id.navigatePodcastFragment)
        public fun navigateToGamesOverview(): NavDirections = ActionOnlyNavDirections(R.id.navigateToGamesOverview)
        public fun navigateTopicListingFragment(KEYSCREENMODE: String?): NavDirections = NavigateTopicListingFragment(KEYSCREENMODE)
        public fun navigateCategoryListingFragment(KEYSCREENMODE: String?): NavDirections = NavigateCategoryListingFragment(KEYSCREENMODE)
        public fun navigateTopicVideoListingFragment(KEYSCREENMODE: String?): NavDirections = NavigateTopicVideoListingFragment(KEYSCREENMODE)
        /**
         * With no arguments this sends tid 0 and screenMode "", so a destination receives the same
         * values for an omitted id as for an explicit 0.
         */
        public fun navigateDramaLandingFragment(tid: Int = 0, screenMode: String = ""): NavDirections = NavigateDramaLandingFragment(tid, screenMode)
        public fun navigateSourceListingFragment(tid: Int = 0): NavDirections = NavigateSourceListingFragment(tid)
        public fun navigateCADetailFragment(tid: Int = 0): NavDirections = NavigateCADetailFragment(tid)
        public fun navigateCAListingFragment(screenMode: String = ""): NavDirections = NavigateCAListingFragment(screenMode)
        public fun navigateSynopsisListingFragment(screenMode: String = ""): NavDirections = NavigateSynopsisListingFragment(screenMode)
        /**
         * Only landingPageId has a default; screenMode must always be given.
         */
        public fun navigateHotTopicLandingPageFragment(screenMode: String, landingPageId: Int = 0): NavDirections = NavigateHotTopicLandingPageFragment(screenMode, landingPageId)
        public fun navigateAstrologyLandingFragment(astrologyType: String): NavDirections = NavigateAstrologyLandingFragment(astrologyType)
        public fun navigateAstrologyDetailsFragment(astrologyType: String, astrologyId: String, astrologyList: Array<String>): NavDirections = NavigateAstrologyDetailsFragment(astrologyType, astrologyId, astrologyList)
        public fun navigateAuthorFragment(authorId: String, authorUUId: String): NavDirections = NavigateAuthorFragment(authorId, authorUUId)
        public fun navigateSwipeArticleFragment(hideFastSummaryForInitialArticle: Boolean = false): NavDirections = NavigateSwipeArticleFragment(hideFastSummaryForInitialArticle)
        public fun navigateWebView(url: String? = null): NavDirections = NavigateWebView(url)
        /**
         * keyUrl and keyScreenMode have no defaults and must be named even when null; keyTitle and
         * keyArticleId may be left out.
         */
        public fun navigateGenericWebViewFragment(keyUrl: String?, keyScreenMode: String?, keyTitle: String? = null, keyArticleId: String? = null): NavDirections = NavigateGenericWebViewFragment(keyUrl, keyScreenMode, keyTitle, keyArticleId)
        public fun navigateSearchListingFragment(searchQuery: String = ""): NavDirections = NavigateSearchListingFragment(searchQuery)
        /**
         * The caller's array is put into the Bundle as given, with no default, so an empty array
         * sends an empty "selectedIds".
         */
        public fun navigateEditCategoryDialogFragment(selectedIds: Array<String>): NavDirections = NavigateEditCategoryDialogFragment(selectedIds)
        public fun navigateEditTopicDialogFragment(selectedIds: Array<String>): NavDirections = NavigateEditTopicDialogFragment(selectedIds)
        public fun navigateLiveStreamDetailsFragment(): NavDirections = ActionOnlyNavDirections(R.id.navigateLiveStreamDetailsFragment)
        public fun openPlayVideo(media: PlayVideoContent): NavDirections = OpenPlayVideo(media)
        public fun liveStreamOpenVideo(media: PlayVideoContent): NavDirections = LiveStreamOpenVideo(media)
        public fun openShortsComposeVideo(videoId: String? = null, videoCategory: String? = null, statusBarManualHandle: Boolean = false, videoUrl: String? = null): NavDirections = OpenShortsComposeVideo(videoId, videoCategory, statusBarManualHandle, videoUrl)
        public fun openShortsVideo(): NavDirections = ActionOnlyNavDirections(R.id.openShortsVideo)
        public fun openFastFragment(screenMode: String, id: String = "", fromLanding: Boolean = false): NavDirections = OpenFastFragment(screenMode, id, fromLanding)
        public fun navigateUgcFragment(): NavDirections = ActionOnlyNavDirections(R.id.navigateUgcFragment)
        public fun navigateThemeModeFragment(): NavDirections = ActionOnlyNavDirections(R.id.navigateThemeModeFragment)
        public fun navigateAppFontSelection(): NavDirections = ActionOnlyNavDirections(R.id.navigateAppFontSelection)
        public fun navigateTemporaryBlankFragment(): NavDirections = ActionOnlyNavDirections(R.id.navigateTemporaryBlankFragment)
        public fun openAgeRestrictedFragment(): NavDirections = ActionOnlyNavDirections(R.id.openAgeRestrictedFragment)
        public fun navigateInboxGraph(): NavDirections = ActionOnlyNavDirections(R.id.navigateInboxGraph)
        public fun navigateProfileGraph(): NavDirections = ActionOnlyNavDirections(R.id.navigateProfileGraph)
        public fun navigatePodcastPlaylistFragment(screenTheme: ScreenTheme, category: String): NavDirections = NavigatePodcastPlaylistFragment(screenTheme, category)
        public fun navigateMainFragmentFromAnywhere(): NavDirections = ActionOnlyNavDirections(R.id.navigateMainFragmentFromAnywhere)
        // The dagger.android generation's sign-in screens (no graph of the main program holds them).
        public fun navigateLogInSSO(): NavDirections = ActionOnlyNavDirections(R.id.navigateLogInSSO)
        public fun navigateForgotFragment(): NavDirections = ActionOnlyNavDirections(R.id.navigateForgotFragment)
        /**
         * The only action in this sign-in group that carries an argument; the email is required.
         */
        public fun navigateForgotSuccessFragment(email: String): NavDirections = NavigateForgotSuccessFragment(email)
        public fun navigateSignUpFragment(): NavDirections = ActionOnlyNavDirections(R.id.navigateSignUpFragment)
        public fun navigateSignUpSuccess(): NavDirections = ActionOnlyNavDirections(R.id.navigateSignUpSuccess)
        public fun navigationLogIn(): NavDirections = ActionOnlyNavDirections(R.id.navigationLogIn)
        public fun navigationLogInSocial(): NavDirections = ActionOnlyNavDirections(R.id.navigationLogInSocial)
    }
}
