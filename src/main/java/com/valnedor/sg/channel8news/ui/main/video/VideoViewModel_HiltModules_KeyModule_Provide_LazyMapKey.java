package com.valnedor.sg.channel8news.ui.main.video;

/** Generated lazy class key for VideoViewModel. */
public final class VideoViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static VideoViewModel keepFieldType;

  /**
   * Plain string that must equal VideoViewModel's fully qualified name, independent of renames.
   */
  public static String lazyClassKeyName = "com.valnedor.sg.channel8news.ui.main.video.VideoViewModel";
}
