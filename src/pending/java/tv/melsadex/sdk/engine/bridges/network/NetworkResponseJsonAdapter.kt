/*
 * Converts NetworkResponse values to and from JSON objects with Moshi, using delegate adapters
 * built once in the constructor from the given Moshi instance. Reading walks the object's keys and
 * matches each one by index against a fixed option table, storing values in locals before the
 * response is built. Writing emits all four keys in a fixed order. Only statusCode is required
 * when reading; body, error and header may be absent or null.
 */
package tv.melsadex.sdk.engine.bridges.network

public class NetworkResponseJsonAdapter(moshi: com.squareup.moshi.Moshi) : com.squareup.moshi.JsonAdapter<NetworkResponse>() {
    /**
     * The index of each name here must match a branch in fromJson: 0 is statusCode, 1 body, 2
     * error, 3 header.
     */
    private val options: com.squareup.moshi.JsonReader.Options = com.squareup.moshi.JsonReader.Options.of(
            "statusCode",
            "body",
            "error",
            "header")

    private val intAdapter: com.squareup.moshi.JsonAdapter<kotlin.Int>

    private val nullableStringAdapter: com.squareup.moshi.JsonAdapter<kotlin.String?>

    private val nullableListOfStringAdapter: com.squareup.moshi.JsonAdapter<kotlin.collections.List<kotlin.String>?>

    init {
        // Integer.TYPE is the primitive int class, so statusCode is handled by Moshi's
        // non-nullable int adapter.
        val intType: Class<Int> = Integer.TYPE

        intAdapter = moshi.adapter<kotlin.Int>(intType, kotlin.collections.emptySet(), "statusCode")

        nullableStringAdapter = moshi.adapter<kotlin.String?>(String::class.java, kotlin.collections.emptySet(), "body")

        nullableListOfStringAdapter = moshi.adapter<kotlin.collections.List<kotlin.String>?>(com.squareup.moshi.Types.newParameterizedType(kotlin.collections.List::class.java, String::class.java), kotlin.collections.emptySet(), "header")
    }

    override fun toString(): kotlin.String = buildString(37) {
            append("GeneratedJsonAdapter(").append("NetworkResponse").append(')')
        }

    override fun fromJson(reader: com.squareup.moshi.JsonReader): NetworkResponse {
        var statusCode: kotlin.Int? = null
        var body: kotlin.String? = null
        var error: kotlin.String? = null
        var header: kotlin.collections.List<kotlin.String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null result from the int adapter throws unexpectedNull here, while a key that
                // never appears is reported as missingProperty when the response is built.
                0 -> statusCode = intAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("statusCode", "statusCode", reader)
                1 -> body = nullableStringAdapter.fromJson(reader)
                2 -> error = nullableStringAdapter.fromJson(reader)
                3 -> header = nullableListOfStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Repeated keys overwrite earlier ones, so {"statusCode":200,"statusCode":404} yields 404.
        return NetworkResponse(
            statusCode = statusCode ?: throw com.squareup.moshi.internal.Util.missingProperty("statusCode", "statusCode", reader),
            body = body,
            error = error,
            header = header,
        )
    }

    override fun toJson(writer: com.squareup.moshi.JsonWriter, value_: NetworkResponse?) {
        if (value_ == null) {
            // A null value is refused instead of being written as JSON null, and the nullSafe()
            // wrapper is the way to accept it.
            throw kotlin.NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("statusCode")
        intAdapter.toJson(writer, value_.statusCode)

        writer.name("body")
        // Whether a null body, error or header is written as null or left out depends on the
        // writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value_.body)

        writer.name("error")
        nullableStringAdapter.toJson(writer, value_.error)

        writer.name("header")
        nullableListOfStringAdapter.toJson(writer, value_.header)

        writer.endObject()
    }
}
