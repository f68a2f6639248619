/*
 * Keeps PodcastViewModel's fully qualified name as a string, beside a field of that class type.
 */
package com.valnedor.sg.channel8news.ui.main.podcast;

public final class PodcastViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    static PodcastViewModel keepFieldType;

    public static String lazyClassKeyName = "com.valnedor.sg.channel8news.ui.main.podcast.PodcastViewModel";
}
