/*
 * Declares the method through which a component injects a GalleryDialog instance.
 */
package com.valnedor.sg.channel8news.ui.gallery;

public interface GalleryDialog_GeneratedInjector {
  void injectGalleryDialog(GalleryDialog galleryDialog);
}
