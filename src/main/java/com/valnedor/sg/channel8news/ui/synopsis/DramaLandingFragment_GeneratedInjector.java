/*
 * Lets a component inject fields into a DramaLandingFragment; Hilt_DramaLandingFragment casts its
 * component to this type.
 */
package com.valnedor.sg.channel8news.ui.synopsis;

public interface DramaLandingFragment_GeneratedInjector {
  void injectDramaLandingFragment(DramaLandingFragment DramaLandingFragment);
}
