/*
 * Declares a single method that injects fields into a MainActivity.
 */
package com.valnedor.sg.channel8news.ui;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
