/*
 * Lets the fragment's component inject fields into a CAListingFragment instance.
 */
package com.valnedor.sg.channel8news.ui.ca;

public interface CAListingFragment_GeneratedInjector {
  void injectCAListingFragment(
      CAListingFragment caListingFragment);
}
