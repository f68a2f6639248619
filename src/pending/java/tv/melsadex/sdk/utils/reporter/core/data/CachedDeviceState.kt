/*
 * Caches display rotation, background status, free memory and free data-partition storage in
 * atomic fields. refresh() overwrites them, and other threads can read them without locking. Until
 * refresh() succeeds, they hold their initial zeros and false.
 */
package tv.melsadex.sdk.utils.reporter.core.data

import android.app.ActivityManager
import android.os.Environment
import android.os.StatFs
import android.view.Surface
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong

class CachedDeviceState(val dataManager: DataManager) {
    val displayRotation = AtomicInteger(0) // -1 when the rotation is unknown
    val isBackground = AtomicBoolean(false)
    val availableMemory = AtomicLong(0L)
    val availableStorage = AtomicLong(0L)

    fun refresh() {
        // Any exception stops the refresh at that step, so later fields keep their previous values
        // and readers may see a mix of old and new.
        try {
            // Display rotation
            val rotation = dataManager.display.rotation
            displayRotation.set(
                when (rotation) {
                    Surface.ROTATION_0, Surface.ROTATION_180 -> 1
                    Surface.ROTATION_90, Surface.ROTATION_270 -> 0
                    else -> -1 // Unknown
                }
            )


            // Background state
            val runningAppProcessInfo = ActivityManager.RunningAppProcessInfo()
            ActivityManager.getMyMemoryState(runningAppProcessInfo)
            // Only IMPORTANCE_FOREGROUND counts as foreground; any other importance, including
            // visible, is stored as background.
            isBackground.set(runningAppProcessInfo.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND)

            // Available memory
            val memInfo = ActivityManager.MemoryInfo()
            dataManager.activityManager.getMemoryInfo(memInfo)
            availableMemory.set(memInfo.availMem)

            // Available storage
            val stat = StatFs(Environment.getDataDirectory().path)
            val availableBlocks = stat.availableBlocksLong
            val blockSize = stat.blockSizeLong
            // Free bytes are blocks times block size, for example 250000 blocks of 4096 bytes give
            // 1024000000.
            availableStorage.set(availableBlocks * blockSize)

        } catch (_: Exception) {
            // Silent fail for device state refresh
        }
    }
}
