/*
 * Stores PodcastViewModel's fully qualified name as a string, next to a field typed to that class.
 */
package com.valnedor.sg.channel8news.ui.main.podcast;

public final class PodcastViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    static PodcastViewModel keepFieldType;

    public static String lazyClassKeyName = "com.valnedor.sg.channel8news.ui.main.podcast.PodcastViewModel";
}
