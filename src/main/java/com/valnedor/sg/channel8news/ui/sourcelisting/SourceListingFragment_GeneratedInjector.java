/*
 * Declares the hook through which the component fills SourceListingFragment's injected members.
 */
package com.valnedor.sg.channel8news.ui.sourcelisting;

public interface SourceListingFragment_GeneratedInjector {
  void injectSourceListingFragment(SourceListingFragment sourceListingFragment);
}
