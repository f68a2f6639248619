/*
 * Builds AstrologyViewModel objects for Dagger from three providers: an astrology repository, a
 * text size repository and a font variant repository. create only stores the providers. get
 * resolves all three on each call, casts them to their concrete types and hands them to
 * newInstance. newInstance does the construction and can also be called directly with ready
 * objects.
 */
package com.valnedor.sg.channel8news.ui.astrology;

import com.valnedor.sg.channel8news.content.repository.AstrologyRepository;
import com.valnedor.sg.channel8news.ui.fontsize.FontVariantRepository;
import com.valnedor.sg.channel8news.ui.fontsize.TextSizeRepository;

import dagger.internal.Factory;
import javax.inject.Provider;


public final class AstrologyViewModel_Factory implements Factory<AstrologyViewModel> {
  private final Provider astrologyRepositoryProvider;

  private final Provider textSizeRepositoryProvider;

  private final Provider fontVariantRepositoryProvider;

  private AstrologyViewModel_Factory(
      Provider astrologyRepositoryProvider,
      Provider textSizeRepositoryProvider,
      Provider fontVariantRepositoryProvider) {
    this.astrologyRepositoryProvider = astrologyRepositoryProvider;
    this.textSizeRepositoryProvider = textSizeRepositoryProvider;
    this.fontVariantRepositoryProvider = fontVariantRepositoryProvider;
  }

  @Override
  public AstrologyViewModel get() {
    // Every call resolves the providers again and constructs a new view model. A provider that
    // supplies the wrong type makes its cast throw ClassCastException.
    return newInstance((AstrologyRepository) astrologyRepositoryProvider.get(), (TextSizeRepository) textSizeRepositoryProvider.get(), (FontVariantRepository) fontVariantRepositoryProvider.get());
  }

  public static AstrologyViewModel_Factory create(
      Provider astrologyRepositoryProvider,
      Provider textSizeRepositoryProvider,
      Provider fontVariantRepositoryProvider) {
    return new AstrologyViewModel_Factory(astrologyRepositoryProvider, textSizeRepositoryProvider, fontVariantRepositoryProvider);
  }

  public static AstrologyViewModel newInstance(AstrologyRepository astrologyRepository,
      TextSizeRepository textSizeRepository, FontVariantRepository fontVariantRepository) {
    return new AstrologyViewModel(astrologyRepository, textSizeRepository, fontVariantRepository);
  }
}
