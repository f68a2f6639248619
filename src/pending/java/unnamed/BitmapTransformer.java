/*
 * Contract for turning an image resource into one sized to width and height, usable as a CacheKey.
 */
package unnamed;

import android.content.Context;

public interface BitmapTransformer extends CacheKey {
   ImageResource transform(Context context, ImageResource bitmapResource, int width, int height);
}
