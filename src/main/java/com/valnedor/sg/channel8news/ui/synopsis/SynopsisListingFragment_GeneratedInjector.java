/*
 * Lets a component inject fields into a SynopsisListingFragment; Hilt_SynopsisListingFragment
 * casts its component to this type.
 */
package com.valnedor.sg.channel8news.ui.synopsis;

public interface SynopsisListingFragment_GeneratedInjector {
  void injectSynopsisListingFragment(SynopsisListingFragment SynopsisListingFragment);
}
