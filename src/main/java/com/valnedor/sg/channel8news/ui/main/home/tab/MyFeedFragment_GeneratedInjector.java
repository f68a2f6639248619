/*
 * Lets a component inject the fields of a MyFeedFragment instance.
 */
package com.valnedor.sg.channel8news.ui.main.home.tab;

public interface MyFeedFragment_GeneratedInjector {
    void injectMyFeedFragment(MyFeedFragment myFeedFragment);
}
