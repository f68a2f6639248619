/*
 * Hands out newly allocated bitmaps with no pooling: get and getDirty both create a fresh bitmap,
 * put recycles the bitmap it is given, and trimMemory has nothing to release.
 */
package unnamed;

import android.graphics.Bitmap;

public final class BitmapAllocator implements BitmapProvider {
    @Override
    public void trimMemory(int level) {
    }

    @Override
    public Bitmap get(int width, int height, Bitmap.Config config) {
        config.getClass();
        // A hardware config is reported through the argument-exception helper instead of being
        // allocated, because a hardware bitmap cannot be mutable.
        if (BitmapConfigs.isHardware(config)) {
            ThrowHelpers.throwIllegalArgumentMessage("Cannot create a mutable hardware bitmap.");
            return null;
        }

        Bitmap bitmap = Bitmap.createBitmap(width, height, config);
        bitmap.getClass();
        return bitmap;
    }

    @Override
    public void put(Bitmap bitmap) {
        // The bitmap is recycled at once rather than kept for reuse, so callers must not touch it
        // after put.
        bitmap.getClass();
        bitmap.recycle();
    }

    @Override
    public Bitmap getDirty(int width, int height, Bitmap.Config config) {
        config.getClass();
        // Dirty and clean requests give the same result here because every bitmap is new.
        return get(width, height, config);
    }
}
