/*
 * Keeps a small, lock-guarded pool of reusable RGB_565 bitmaps whose capacity is set once from
 * device memory. obtain hands back a pooled bitmap of the exact requested size after erasing it.
 * Otherwise it evicts the oldest entry when full and allocates a new one, retrying once after
 * clear on out-of-memory. release appends a bitmap for later reuse or recycles it when the pool is
 * full, and clear recycles everything. obtain, release and clear all take the same ReentrantLock;
 * because it is reentrant, obtain can call clear while holding it.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;

import com.mixpanel.android.sessionreplay.logging.LogLevel;

import java.util.Arrays;
import java.util.Iterator;
import java.util.concurrent.locks.ReentrantLock;

public final class BitmapPool {

    static {
        new BitmapPoolDefaults(0);
    }

    /**
     * Ordered oldest first: release appends at the end and eviction takes from the front.
     */
    public final BitmapDeque pool = new BitmapDeque();
    /**
     * Guards every read and write of pool; obtain, release and clear each take it.
     */
    public final ReentrantLock lock = new ReentrantLock();
    /**
     * Either 2 or 3, fixed at construction; release and obtain compare pool.size against it.
     */
    public final int maxSize;

    public BitmapPool(Context context) {
        int poolSize;
        Object systemService = context.getSystemService("activity");
        ActivityManager activityManager = systemService instanceof ActivityManager ? (ActivityManager) systemService : null;
        if (activityManager == null) {
            Logger logger = Logger.INSTANCE;
            LogLevel level = LogLevel.WARNING;
            String message = "ActivityManager not available, using default pool size";
            logger.getClass();
            Logger.log(level, message);
            // Without an ActivityManager the larger pool size is used.
            poolSize = 3;
        } else {
            boolean isLowRamDevice = activityManager.isLowRamDevice();
            int i = 2;
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            activityManager.getMemoryInfo(memoryInfo);
            // totalMem is in bytes, so dividing by 2^30 gives GiB; for example 3221225472 bytes
            // gives 3.0.
            double d2 = memoryInfo.totalMem / 1.073741824E9d;
            // Low-RAM devices, and devices under 2 GiB, keep the smaller pool of 2; a 3.0 GiB
            // device that is not low-RAM gets 3.
            if (!isLowRamDevice && d2 >= 2.0d) {
                i = 3;
            }
            poolSize = i;
            Logger logger2 = Logger.INSTANCE;
            LogLevel level2 = LogLevel.INFO;
            String message2 = String.format("Device RAM: %.2fGB, lowRam=" + isLowRamDevice + ", poolSize=" + poolSize, Arrays.copyOf(new Object[]{Double.valueOf(d2)}, 1));
            logger2.getClass();
            Logger.log(level2, message2);
        }
        this.maxSize = poolSize;
        Logger logger3 = Logger.INSTANCE;
        LogLevel level3 = LogLevel.INFO;
        String message3 = "BitmapPool initialized with max size: " + this.maxSize;
        logger3.getClass();
        Logger.log(level3, message3);
    }

    /**
     * Returns a bitmap the caller now owns and may hand back through release, or null if
     * allocation fails twice.
     */
    public final Bitmap obtain(int width, int height) {
        BitmapDeque bitmapDeque = this.pool;
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        try {
            Iterator it = bitmapDeque.iterator();
            while (it.hasNext()) {
                Bitmap nextBitmap = (Bitmap) it.next();
                // Recycled or immutable entries are dropped during the scan, because eraseColor
                // throws on an immutable bitmap and a recycled one cannot be reused.
                if (nextBitmap.isRecycled() || !nextBitmap.isMutable()) {
                    it.remove();
                } else if (nextBitmap.getWidth() == width && nextBitmap.getHeight() == height) {
                    // Removing it from the deque before returning keeps the bitmap out of the pool
                    // while the caller uses it.
                    it.remove();
                    try {
                        // Clears leftover pixels from the previous use; if this throws, the bitmap
                        // is still returned with its old contents.
                        nextBitmap.eraseColor(0);
                    } catch (Exception e2) {
                        Logger logger = Logger.INSTANCE;
                        LogLevel level = LogLevel.WARNING;
                        String message = "Failed to clear bitmap: " + e2.getMessage();
                        logger.getClass();
                        Logger.log(level, message);
                    }
                    Logger logger2 = Logger.INSTANCE;
                    LogLevel level2 = LogLevel.DEBUG;
                    String message2 = "Reusing bitmap from pool (size=" + bitmapDeque.size + ")";
                    logger2.getClass();
                    Logger.log(level2, message2);
                    return nextBitmap;
                }
            }
            // No exact-size match: when full, the front entry is recycled so the pool stays within
            // maxSize. Since maxSize is at least 2, the deque cannot be empty here.
            if (this.pool.size >= this.maxSize) {
                Bitmap firstBitmap = (Bitmap) this.pool.removeFirst();
                firstBitmap.recycle();
                Logger logger3 = Logger.INSTANCE;
                LogLevel level3 = LogLevel.DEBUG;
                String message3 = "Evicted stale bitmap to make room (" + firstBitmap.getWidth() + "x" + firstBitmap.getHeight() + ")";
                logger3.getClass();
                Logger.log(level3, message3);
            }
            try {
                Logger logger4 = Logger.INSTANCE;
                LogLevel level4 = LogLevel.DEBUG;
                String message4 = "Creating new bitmap (" + width + " x " + height + ")";
                logger4.getClass();
                Logger.log(level4, message4);
                // The new bitmap is not put in the pool; it enters only when the caller releases
                // it.
                return Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
            } catch (OutOfMemoryError e3) {
                Logger logger5 = Logger.INSTANCE;
                LogLevel level5 = LogLevel.WARNING;
                String message5 = "OOM on bitmap alloc, clearing pool and retrying: " + e3.getMessage();
                logger5.getClass();
                Logger.log(level5, message5);
                // Frees every pooled bitmap before the one retry; clear takes the same lock again,
                // which reentrancy allows.
                clear();
                try {
                    return Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
                } catch (OutOfMemoryError e4) {
                    Logger logger6 = Logger.INSTANCE;
                    LogLevel level6 = LogLevel.WARNING;
                    String message6 = "Failed again after clear: " + e4.getMessage();
                    logger6.getClass();
                    Logger.log(level6, message6);
                    // Callers must handle null after the second out-of-memory failure.
                    return null;
                }
            }
        } finally {
            reentrantLock.unlock();
        }
    }

    /**
     * Recycles every pooled bitmap and empties the deque. It is called directly or from obtain
     * after an out-of-memory error.
     */
    public final void clear() {
        BitmapDeque bitmapDeque = this.pool;
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        try {
            Logger logger = Logger.INSTANCE;
            LogLevel level = LogLevel.INFO;
            String message = "Clearing bitmap pool (" + bitmapDeque.size + ")";
            logger.getClass();
            Logger.log(level, message);
            Iterator it = bitmapDeque.iterator();
            while (it.hasNext()) {
                ((Bitmap) it.next()).recycle();
            }
            bitmapDeque.clear();
            UnitValue unitValue = UnitValue.INSTANCE;
        } finally {
            reentrantLock.unlock();
        }
    }

    /**
     * Takes ownership of the bitmap: it is either kept for reuse or recycled, so the caller must
     * not draw with it afterwards.
     */
    public final void release(Bitmap bitmap) {
        BitmapDeque bitmapDeque = this.pool;
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        try {
            // Null or already recycled bitmaps are ignored.
            if (bitmap == null || bitmap.isRecycled()) {
                return;
            }
            // A full pool recycles the incoming bitmap instead of evicting an older one; otherwise
            // it is appended at the back.
            if (this.pool.size >= this.maxSize) {
                bitmap.recycle();
            } else {
                bitmapDeque.addLast(bitmap);
                Logger logger = Logger.INSTANCE;
                LogLevel level = LogLevel.DEBUG;
                String message = "Bitmap released to pool (size=" + bitmapDeque.size + ")";
                logger.getClass();
                Logger.log(level, message);
                UnitValue unitValue = UnitValue.INSTANCE;
            }
        } finally {
            reentrantLock.unlock();
        }
    }
}
