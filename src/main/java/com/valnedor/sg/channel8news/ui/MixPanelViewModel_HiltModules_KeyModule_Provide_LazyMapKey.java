/*
 * Keeps MixPanelViewModel's qualified class name as a string key, with a typed field.
 */
package com.valnedor.sg.channel8news.ui;

public final class MixPanelViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
   public static String lazyClassKeyName = "com.valnedor.sg.channel8news.ui.MixPanelViewModel";
   static MixPanelViewModel keepFieldType;
}
