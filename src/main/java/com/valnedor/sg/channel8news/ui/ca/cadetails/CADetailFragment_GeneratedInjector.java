/*
 * Lets the fragment's component inject fields into a CADetailFragment instance.
 */
package com.valnedor.sg.channel8news.ui.ca.cadetails;

public interface CADetailFragment_GeneratedInjector {
  void injectCADetailFragment(CADetailFragment cADetailFragment);
}
