/*
 * Pairs a static field typed TopicVideoListingViewModel with a string holding that class's fully
 * qualified name.
 */
package com.valnedor.sg.channel8news.ui.videoTopic;

public final class TopicVideoListingViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static TopicVideoListingViewModel keepFieldType;
  public static String lazyClassKeyName = "com.valnedor.sg.channel8news.ui.videoTopic.TopicVideoListingViewModel";
}
