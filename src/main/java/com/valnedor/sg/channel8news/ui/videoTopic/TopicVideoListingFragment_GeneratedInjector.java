/*
 * Hilt_TopicVideoListingFragment casts its component to this to inject TopicVideoListingFragment.
 */
package com.valnedor.sg.channel8news.ui.videoTopic;

public interface TopicVideoListingFragment_GeneratedInjector {
    void injectTopicVideoListingFragment(TopicVideoListingFragment topicVideoListingFragment);
}
