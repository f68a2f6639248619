package tv.melsadex.sdk.utils.reporter.core.file

import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import tv.melsadex.sdk.utils.reporter.core.data.crash.MelsadexCrashReport

/**
 * Accepts a prepared [MelsadexCrashReport], serializes it to JSON with Moshi and writes it to disk
 * on the IO dispatcher.
 */
class AsyncCrashWriter {
    /**
     * Synchronous variant: blocks the caller until the report is written or the 3 second timeout elapses.
     */
    fun writeSync(report: MelsadexCrashReport, file: File) {
        // Blocks the calling thread until the write finishes or the timeout ends it.
        runBlocking {
            withContext(Dispatchers.IO) {
                withTimeout(3000) {
                    val json = MelsadexCrashReport.adapter.toJson(report)
                    val bytes = json.toByteArray(Charsets.UTF_8)
                    // A failed mkdirs is ignored here and surfaces as an exception from
                    // outputStream.
                    file.parentFile?.mkdirs()
                    // Truncates any existing file; use closes the stream even if the write throws.
                    file.outputStream().buffered().use { out ->
                        out.write(bytes)
                        out.flush()
                    }
                }
            }
        }
    }
}
