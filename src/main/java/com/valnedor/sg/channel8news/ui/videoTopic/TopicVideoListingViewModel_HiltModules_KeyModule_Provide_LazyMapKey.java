/*
 * A static field typed TopicVideoListingViewModel alongside that class's fully qualified name as a
 * string.
 */
package com.valnedor.sg.channel8news.ui.videoTopic;

public final class TopicVideoListingViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static TopicVideoListingViewModel keepFieldType;
  public static String lazyClassKeyName = "com.valnedor.sg.channel8news.ui.videoTopic.TopicVideoListingViewModel";
}
