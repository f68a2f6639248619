/*
 * Collects media item settings in public mutable fields and turns them into a MediaEntry on build.
 * build checks the DRM settings and creates LocalSettings only when a URI is set. It also
 * substitutes defaults for a missing id or missing metadata.
 */
package unnamed;

import android.net.Uri;

import com.google.common.collect.ImmutableList;

import java.util.Collections;
import java.util.List;

public final class MediaItemBuilder {
  public String mediaId;
  public Uri uri;
  public String mimeType;
  public AdsSettings adsConfiguration;
  public ClippingSettingsBuilder clippingConfiguration;
  public DrmSettingsBuilder drmConfiguration;
  public List streamKeys;
  public String customCacheKey;
  public ImmutableList subtitleConfigurations;
  public LiveSettingsBuilder liveConfiguration;
  public MediaMetadataInfo mediaMetadata;
  public RequestMetadataInfo requestMetadata;
  public long imageDurationMs;

  public MediaItemBuilder() {
    this.clippingConfiguration = new ClippingSettingsBuilder();
    this.drmConfiguration = new DrmSettingsBuilder(0);
    this.streamKeys = Collections.EMPTY_LIST;
    this.subtitleConfigurations = ImmutableList.of();
    this.liveConfiguration = new LiveSettingsBuilder();
    this.requestMetadata = RequestMetadataInfo.DEFAULT;
    // Image duration starts at -9223372036854775807, which is Long.MIN_VALUE + 1.
    this.imageDurationMs = -9223372036854775807L;
  }

  public final MediaEntry build() {
    DrmSettings drm;
    DrmSettingsBuilder drmBuilder = this.drmConfiguration;
    // Rejects a license URI set without a DRM scheme; a scheme alone, or neither, passes.
    Checks.checkState(drmBuilder.licenseUri == null || drmBuilder.scheme != null);
    Uri uri = this.uri;
    LocalSettings localConfiguration = null;
    // With no URI, the mime type, DRM, ads, stream keys, cache key, subtitles and image duration
    // are all dropped, and localConfiguration stays null.
    if (uri != null) {
      String mimeType = this.mimeType;
      DrmSettingsBuilder drmBuilder2 = this.drmConfiguration;
      // DRM settings exist only when a scheme is set; otherwise LocalSettings gets null DRM.
      if (drmBuilder2.scheme != null) {
        drm = new DrmSettings(drmBuilder2);
      } else {
        drm = null;
      }
      localConfiguration =
          new LocalSettings(
              uri,
              mimeType,
              drm,
              this.adsConfiguration,
              this.streamKeys,
              this.customCacheKey,
              this.subtitleConfigurations,
              this.imageDurationMs);
    }
    Object defaultEntry = MediaEntry.defaultInstance;
    String mediaId = this.mediaId;
    // A null id becomes the empty string, so MediaEntry always gets a non-null id.
    if (mediaId == null) {
      mediaId = "";
    }
    return new MediaEntry(
        mediaId,
        new ClippingSettings(this.clippingConfiguration),
        localConfiguration,
        new LiveSettings(this.liveConfiguration),
        this.mediaMetadata == null ? MediaMetadataInfo.DEFAULT : this.mediaMetadata,
        this.requestMetadata);
  }
}
