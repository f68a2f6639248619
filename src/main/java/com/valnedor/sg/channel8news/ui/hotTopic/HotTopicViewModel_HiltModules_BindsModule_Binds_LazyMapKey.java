package com.valnedor.sg.channel8news.ui.hotTopic;

public final class HotTopicViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Unused field that keeps a typed reference to the class named by the key string.
   */
  @SuppressWarnings("unused")
  static HotTopicViewModel keepFieldType;

  /**
   * Key used to identify the bound class.
   */
  public static String lazyClassKeyName = "com.valnedor.sg.channel8news.ui.hotTopic.HotTopicViewModel";
}
