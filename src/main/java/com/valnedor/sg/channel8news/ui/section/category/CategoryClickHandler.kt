package com.valnedor.sg.channel8news.ui.section.category

import com.valnedor.sg.channel8news.content.model.wrapper.Event
import com.valnedor.sg.channel8news.domain.model.SubCategory
import com.valnedor.sg.channel8news.navigation.VideoLauncher

/**
 * Handles clicks on a sub-category: when logged in, it is followed or unfollowed,
 * otherwise a login is requested.
 */
class CategoryClickHandler(
    private val model: ParentCategorySectionViewModel,
    private val fragment: ParentCategorySectionFragment
) : (SubCategory) -> Unit {
    /**
     * Called when a category is selected by the user.
     *
     * @param category The category clicked.
     */
    override fun invoke(category: SubCategory) {
        // The session check comes first, so follow and unfollow events are only posted while a
        // session exists.
        if (model.isLoggedIn()) {
            // isFollowed, as set by markFollowed, picks unfollow for an already followed category
            // and follow otherwise.
            if (category.isFollowed) {
                fragment.viewModel.unfollowEvents.postValue(Event(category))
            } else {
                fragment.viewModel.followEvents.postValue(Event(category))
            }
        } else {
            // Without a session the category rides along in the login request.
            fragment.viewModel.loginRequests.postValue(Event(category))

            VideoLauncher.launchLogin(fragment)
        }
    }
}
