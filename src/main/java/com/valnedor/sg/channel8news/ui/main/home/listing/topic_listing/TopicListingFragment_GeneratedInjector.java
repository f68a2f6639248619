/*
 * Lets a component inject the fields of a TopicListingFragment instance.
 */
package com.valnedor.sg.channel8news.ui.main.home.listing.topic_listing;

public interface TopicListingFragment_GeneratedInjector {
    void injectTopicListingFragment(TopicListingFragment topicListingFragment);
}
