/*
 * Defines two Glide configuration options for GIF handling, each identified by a fully qualified
 * string key. One is for the decode format, with DecodeFormat.c as its default; the other is for
 * disabling animation, with false as its default.
 */
package unnamed;

import com.bumptech.glide.load.DecodeFormat;

public final class GifOptions {
   public static final ConfigOption DECODE_FORMAT = ConfigOption.of(DecodeFormat.c, "com.bumptech.glide.load.resource.gif.GifOptions.DecodeFormat");
   public static final ConfigOption DISABLE_ANIMATION;
   private GifOptions() {
   }

   static {
      Boolean defaultValue = Boolean.FALSE;
      DISABLE_ANIMATION = ConfigOption.of(defaultValue, "com.bumptech.glide.load.resource.gif.GifOptions.DisableAnimation");
   }
}
