/*
 * Lets a component inject the fields of a MenuFragment instance.
 */
package com.valnedor.sg.channel8news.ui.main.home.tab;

public interface MenuFragment_GeneratedInjector {
    void injectMenuFragment(MenuFragment menuFragment);
}
