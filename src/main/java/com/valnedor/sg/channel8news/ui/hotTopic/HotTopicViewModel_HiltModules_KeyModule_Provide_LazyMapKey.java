package com.valnedor.sg.channel8news.ui.hotTopic;

public final class HotTopicViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Unused field that ties the view model type to the key string below.
   */
  @SuppressWarnings("unused")
  static HotTopicViewModel keepFieldType;

  /**
   * Key used to identify the bound class.
   */
  public static String lazyClassKeyName = "com.valnedor.sg.channel8news.ui.hotTopic.HotTopicViewModel";
}
