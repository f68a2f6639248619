/*
 * Holds the view model's fully qualified class name as a string key, beside a static field of that
 * class type.
 */
package com.valnedor.sg.channel8news.ui.main.home.listing.topic_listing;

public final class TopicListingViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    static TopicListingViewModel keepFieldType;
    public static String lazyClassKeyName = "com.valnedor.sg.channel8news.ui.main.home.listing.topic_listing.TopicListingViewModel";
}
