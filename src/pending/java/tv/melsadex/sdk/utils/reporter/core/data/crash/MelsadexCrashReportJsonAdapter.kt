/*
 * Converts MelsadexCrashReport to and from a JSON object with four required fields: device,
 * application, session and crash. Each field is handed to its own adapter, obtained once from the
 * given Moshi instance. fromJson matches keys against a prebuilt options table, skips unknown
 * keys, and throws if any field is null or absent. toJson writes all four fields in a fixed order
 * and rejects a null report, so callers that need null support must wrap the adapter with
 * nullSafe.
 */
package tv.melsadex.sdk.utils.reporter.core.data.crash

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class MelsadexCrashReportJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MelsadexCrashReport>() {
    /**
     * The order of names here sets the indices 0 to 3 that selectName returns in fromJson, so the
     * two must stay aligned.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("device", "application",
            "session", "crash")

    private val deviceAdapter: JsonAdapter<MelsadexCrashReport.Device> =
        moshi.adapter(MelsadexCrashReport.Device::class.java, emptySet(), "device")

    private val applicationAdapter: JsonAdapter<MelsadexCrashReport.Application> =
        moshi.adapter(MelsadexCrashReport.Application::class.java, emptySet(), "application")

    private val sessionAdapter: JsonAdapter<MelsadexCrashReport.Session> =
        moshi.adapter(MelsadexCrashReport.Session::class.java, emptySet(), "session")

    private val crashAdapter: JsonAdapter<MelsadexCrashReport.Crash> =
        moshi.adapter(MelsadexCrashReport.Crash::class.java, emptySet(), "crash")

    override fun toString(): String = "GeneratedJsonAdapter(MelsadexCrashReport)"

    override fun fromJson(reader: JsonReader): MelsadexCrashReport {
        var device: MelsadexCrashReport.Device? = null
        var application: MelsadexCrashReport.Application? = null
        var session: MelsadexCrashReport.Session? = null
        var crash: MelsadexCrashReport.Crash? = null
        reader.beginObject()
        // A key that appears twice is read twice, and the later value overwrites the earlier one.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for a field throws at once, naming the field, rather than leaving it
                // unset.
                0 -> device = deviceAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("device", "device", reader)
                1 -> application = applicationAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("application", "application", reader)
                2 -> session = sessionAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("session", "session", reader)
                3 -> crash = crashAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("crash", "crash", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName followed by skipValue drops the whole unknown pair, so {"extra":1}
                    // alongside the four fields is ignored.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Fields never seen stay null and throw missingProperty in declaration order, so an empty
        // object {} fails on device first.
        return MelsadexCrashReport(
            device = device ?: throw Util.missingProperty("device", "device", reader),
            application = application ?: throw Util.missingProperty("application", "application",
                    reader),
            session = session ?: throw Util.missingProperty("session", "session", reader),
            crash = crash ?: throw Util.missingProperty("crash", "crash", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: MelsadexCrashReport?) {
        // The parameter is nullable only because of the JsonAdapter signature; a null report is
        // refused.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        // Fields are always written in the order device, application, session, crash, whatever
        // order they were read in.
        writer.name("device")
        deviceAdapter.toJson(writer, value.device)
        writer.name("application")
        applicationAdapter.toJson(writer, value.application)
        writer.name("session")
        sessionAdapter.toJson(writer, value.session)
        writer.name("crash")
        crashAdapter.toJson(writer, value.crash)
        writer.endObject()
    }
}
