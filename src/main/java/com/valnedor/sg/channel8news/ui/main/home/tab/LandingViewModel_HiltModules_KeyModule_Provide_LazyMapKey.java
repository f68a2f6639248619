/*
 * Holds the view model's class name as a string key, plus a static field of that type.
 */
package com.valnedor.sg.channel8news.ui.main.home.tab;

public final class LandingViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    static LandingViewModel keepFieldType;
    public static String lazyClassKeyName = "com.valnedor.sg.channel8news.ui.main.home.tab.LandingViewModel";
}
