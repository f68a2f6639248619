/*
 * Hilt_ThemeModeFragment casts its component to this to inject ThemeModeFragment.
 */
package com.valnedor.sg.channel8news.ui.viewMode;

public interface ThemeModeFragment_GeneratedInjector {
    void injectThemeModeFragment(ThemeModeFragment themeModeFragment);
}
