/*
 * Rebuilds an item from a Bundle whose keys are the base-36 strings of 0 to 5, which the static
 * block sets up once. fromBundle reads the index and time, decodes optional nested format and DRM
 * bundles, then picks the payload by the stored type code before calling the constructor. Only
 * types 1 to 4 yield an item; any other type is reported and gives null.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.SystemClock;

import com.google.common.collect.ImmutableList;

import java.util.List;
import java.util.Objects;

/** An item read back from a {@link Bundle}. */
public final class BundledItem {

  public final int index;
  public final long timeMs;
  public final PlayerParams format;
  public final DrmInitInfo drmInitData;
  public final Object payload;
  public final int payloadType;

  public BundledItem(
      int index,
      long timeMs,
      PlayerParams format,
      DrmInitInfo drmInitData,
      Object payload,
      int payloadType) {
    this.index = index;
    this.timeMs = timeMs;
    this.format = format;
    this.drmInitData = drmInitData;
    this.payload = payload;
    this.payloadType = payloadType;
  }

  /**
   * Returns a {@link BundledItem} read from a {@link Bundle}, or null if its payload type is
   * unknown.
   */
  public static BundledItem fromBundle(Bundle bundle) {
    int index = bundle.getInt(FIELD_INDEX, /* defaultValue= */ 0);
    // A missing time falls back to the clock's elapsed realtime at the moment of reading, not to
    // zero.
    long timeMs = bundle.getLong(FIELD_TIME_MS, /* defaultValue= */ SystemClock.elapsedRealtime());
    Bundle playerParamsBundle = bundle.getBundle(FIELD_PLAYER_PARAMS);
    PlayerParams format = playerParamsBundle == null ? null : PlayerParams.fromBundle(playerParamsBundle);
    Bundle drmInitBundle = bundle.getBundle(FIELD_DRM_INIT);
    // A nested DRM bundle wins; without one, a nonzero index builds DrmInitInfo from the index,
    // and index 0 leaves it null.
    DrmInitInfo drmInitData =
        drmInitBundle != null
            ? DrmInitInfo.fromBundle(drmInitBundle)
            : index != 0
                  ? new DrmInitInfo(index)
                  : null;
    Object payload = null;
    // getInt gives 0 when the key is absent, so a bundle with no type lands in the default branch
    // and returns null.
    int payloadType = bundle.getInt(FIELD_TYPE);
    switch (payloadType) {
      // Types 1 and 4 carry no payload, leaving it null.
      case 1:
        break;
      case 2:
        Bundle mediaItemPlayerParamsBundle = bundle.getBundle(FIELD_PAYLOAD);
        payload =
            mediaItemPlayerParamsBundle == null
                ? null
                : MediaItemParams.fromBundle(mediaItemPlayerParamsBundle);
        break;
      case 3:
        IBinder binder = bundle.getBinder(FIELD_PAYLOAD);
        payload = null;
        if (binder != null) {
          // Type 3 stores the list behind a binder; each bundle from it becomes a MediaItemParams
          // in an immutable list, and a null entry throws NullPointerException.
          List<Bundle> playerParamsBundleList =
              BundleListBinder.unbundleList(binder);
          ImmutableList.Builder builder = ImmutableList.builder();
          for (int i = 0; i < playerParamsBundleList.size(); i++) {
            Bundle playerParamBundle = playerParamsBundleList.get(i);
            Objects.requireNonNull(playerParamBundle);
            builder.add(MediaItemParams.fromBundle(playerParamBundle));
          }
          payload = builder.build();
        }
        break;
      case 4:
        break;
      default:
        Diagnostics.reportUnexpected();
        return null;
    }
    return new BundledItem(index, timeMs, format, drmInitData, payload, payloadType);
  }


  public static final String FIELD_INDEX;
  public static final String FIELD_TIME_MS;
  public static final String FIELD_PLAYER_PARAMS;
  public static final String FIELD_PAYLOAD;
  public static final String FIELD_TYPE;
  public static final String FIELD_DRM_INIT;

  static {
    int sdkLevel = MediaUtil.SDK_LEVEL;
    // Integer.toString with radix 36 turns 0 through 5 into the keys "0" to "5".
    FIELD_INDEX = Integer.toString(0, 36);
    FIELD_TIME_MS = Integer.toString(1, 36);
    FIELD_PLAYER_PARAMS = Integer.toString(2, 36);
    FIELD_PAYLOAD = Integer.toString(3, 36);
    FIELD_TYPE = Integer.toString(4, 36);
    FIELD_DRM_INIT = Integer.toString(5, 36);
  }
}
