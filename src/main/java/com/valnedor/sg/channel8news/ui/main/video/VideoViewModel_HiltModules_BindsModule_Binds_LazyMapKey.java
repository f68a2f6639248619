package com.valnedor.sg.channel8news.ui.main.video;

/** Generated lazy class key for VideoViewModel. */
public final class VideoViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static VideoViewModel keepFieldType;

  /**
   * Must equal VideoViewModel's fully qualified name. Renaming the class won't update it.
   */
  public static String lazyClassKeyName = "com.valnedor.sg.channel8news.ui.main.video.VideoViewModel";
}
