/*
 * Groups unrelated callback implementations behind one class, whose constructor value kind picks
 * the behavior in the methods that branch on it. parseResponse turns a successful HTTP body into
 * credentials or a messages value. onConnection logs the outcome of a request and closes the
 * connection. The two Bundle methods rebuild values from a Bundle, and onApplyWindowInsets sizes a
 * view from the insets. The companion holds static helpers, each of which builds a message and
 * throws.
 */
package unnamed

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.brightcove.player.analytics.IAnalyticsErrorListener
import com.brightcove.player.analytics.InteractivityAnalyticsRequest
import com.cyvinex.s2s.utils.IDGen
import com.google.android.exoplayer2.Bundleable
import com.google.android.exoplayer2.HeartRating
import com.google.android.exoplayer2.metadata.id3.Id3Decoder
import com.valnedor.sg.channel8news.inbox.ui.InboxFragment
import com.squareup.moshi.JsonDataException
import com.urbanairship.json.JsonException
import com.urbanairship.json.JsonValue
import java.io.IOException
import java.util.Date
import java.util.LinkedHashMap
import kotlin.reflect.KClass
import kotlin.reflect.jvm.internal.KotlinReflectionInternalError

/**
 * Only parseResponse, evaluate and get read kind; every other method behaves the same whatever its
 * value.
 */
class ThrowingHelpers(val kind: Int) : HttpBodyParser, RatingCreator, Bundleable.Creator<Bundleable>,
    Id3Decoder.FramePredicate, ValueSupplier, ValueFactory, ConnectionCallback, InstanceProvider, ResultCallback,
    IAnalyticsErrorListener, InsetsListener {

    override fun parseResponse(status: Int, headers: LinkedHashMap<*, *>?, body: String?): Any? {
        // Kind 17 reads credentials; any other kind returns the messages entry taken from the body
        // through r(), p(), opt and t(). In both cases, a status that StatusCodes.isSuccess
        // rejects gives null without parsing the body.
        when (kind) {
            17 -> {
                if (StatusCodes.isSuccess(status)) {
                    // user_id and password are looked up by name in the result of u().
                    val fields = JsonValue.r(body).u()
                    val userIdValue = fields.get("user_id")
                    if (userIdValue != null) {
                        // The wanted type is fixed to String::class, so the value is read through
                        // q(); the same ladder is repeated for password below.
                        val idType: KClass<*> = String::class
                        val userId: String?
                        if (idType == String::class) {
                            userId = userIdValue.q()
                        } else if (idType == CharSequence::class) {
                            userId = userIdValue.q()
                        } else if (idType == Boolean::class) {
                            userId = userIdValue.d(false) as String?
                        } else if (idType == Long::class) {
                            userId = userIdValue.k(0L) as String?
                        } else if (idType == ULong::class) {
                            userId = userIdValue.k(0L).toULong() as String?
                        } else if (idType == Double::class) {
                            userId = userIdValue.e(0.0) as String?
                        } else if (idType == Float::class) {
                            userId = userIdValue.f(0.0f) as String?
                        } else if (idType == Int::class) {
                            userId = userIdValue.g(0) as String?
                        } else if (idType == UInt::class) {
                            userId = userIdValue.g(0).toUInt() as String?
                        } else if (idType == JsonListValue::class) {
                            userId = userIdValue.o() as String
                        } else if (idType == JsonMapValue::class) {
                            userId = userIdValue.p() as String
                        } else {
                            if (idType != JsonValue::class) {
                                // throwJsonException always throws, so an unsupported target type
                                // ends parsing with a JsonException rather than a null result.
                                throwJsonException("Invalid type 'String' for field 'user_id'")
                                return null
                            }
                            userId = userIdValue as String?
                        }
                        val passwordValue = fields.get("password")
                        if (passwordValue != null) {
                            val passwordType: KClass<*> = String::class
                            val password: String?
                            if (passwordType == String::class) {
                                password = passwordValue.q()
                            } else if (passwordType == CharSequence::class) {
                                password = passwordValue.q()
                            } else if (passwordType == Boolean::class) {
                                password = passwordValue.d(false) as String?
                            } else if (passwordType == Long::class) {
                                password = passwordValue.k(0L) as String?
                            } else if (passwordType == ULong::class) {
                                password = passwordValue.k(0L).toULong() as String?
                            } else if (passwordType == Double::class) {
                                password = passwordValue.e(0.0) as String?
                            } else if (passwordType == Float::class) {
                                password = passwordValue.f(0.0f) as String?
                            } else if (passwordType == Int::class) {
                                password = passwordValue.g(0) as String?
                            } else if (passwordType == UInt::class) {
                                password = passwordValue.g(0).toUInt() as String?
                            } else if (passwordType == JsonListValue::class) {
                                password = passwordValue.o() as String
                            } else if (passwordType == JsonMapValue::class) {
                                password = passwordValue.p() as String
                            } else {
                                if (passwordType != JsonValue::class) {
                                    throwJsonException("Invalid type 'String' for field 'password'")
                                    return null
                                }
                                password = passwordValue as String?
                            }
                            // A UserCredentials is built only when both fields are present.
                            return UserCredentials(userId, password)
                        }
                        // Because throwJsonException always throws, a missing password or user_id
                        // raises a JsonException that names the field.
                        throwJsonException("Missing required field: 'password'")
                    } else {
                        throwJsonException("Missing required field: 'user_id'")
                    }
                }
                // Reached only when the status is not a success, since both missing-field branches
                // throw.
                return null
            }
            else -> return if (StatusCodes.isSuccess(status)) JsonValue.r(body).p().opt("messages").t() else null
        }
    }

    override fun onResult(result: Any?) {
        // A result that is not a Boolean makes this cast throw ClassCastException.
        result as Boolean
        InboxFragment.stable
    }

    override fun onConnection(connection: NetworkConnection?) {
        // With no connection there is nothing to close, so the method only logs and returns.
        if (connection == null) {
            SdkLog.debug(
                "Identity", "IdentityExtension",
                "sendOptOutHit - Failed to send the opt-out hit because the connection  is null(device is offline)."
            )
            return
        }
        // Only status 200 counts as success; any other code, e.g. 204, is logged as a failure with
        // the code filled into %s.
        if (connection.responseCode() == 200) {
            SdkLog.debug("Identity", "IdentityExtension", "sendOptOutHit - Successfully sent the opt-out hit.")
        } else {
            SdkLog.debug(
                "Identity", "IdentityExtension",
                "sendOptOutHit - Failed to send the opt-out hit with connection status (%s).",
                connection.responseCode()
            )
        }
        // The connection is closed after logging on both the success and the failure path.
        connection.close()
    }

    override fun evaluate(majorVersion: Int, id0: Int, id1: Int, id2: Int, id3: Int): Boolean {
        // Kind 11 passes the five values unchanged to Id3Decoder.a for the decision; all other
        // kinds, 12 included, reject every frame.
        when (kind) {
            11 -> return Id3Decoder.a(majorVersion, id0, id1, id2, id3)
            12 -> return false
            else -> return false
        }
    }

    override fun createFromBundle(bundle: Bundle): RatingValue {
        // Keys are Integer.toString(n, 36), which gives "0", "1" and "2" for 0, 1 and 2. The int
        // under "0" must be 0; a missing key reads as -1 and fails checkArgument.
        ArgumentChecks.checkArgument(bundle.getInt(Integer.toString(0, 36), -1) == 0)
        // If "1" holds true, the rating carries the boolean under "2", which is false when absent.
        // For example, {"0":0,"1":true,"2":true} gives ThumbRatingValue(true); otherwise the
        // no-argument form is returned.
        if (bundle.getBoolean(Integer.toString(1, 36), false)) {
            return ThumbRatingValue(bundle.getBoolean(Integer.toString(2, 36), false))
        }
        return ThumbRatingValue()
    }

    override fun get(): Any? {
        // Kind 4 yields a new Date holding the current time on each call; any other kind returns
        // IDGen.b().
        when (kind) {
            4 -> return Date()
            else -> return IDGen.b()
        }
    }

    override fun onAnalyticsError(error: Throwable) {
        // The error goes straight to InteractivityAnalyticsRequest.a, and nothing else is done
        // with it here.
        InteractivityAnalyticsRequest.a(error)
    }

    override fun onApplyWindowInsets(view: View, insets: ScreenInsets): ScreenInsets {
        val statusInsets = insets.impl.getInsets(1)
        val layoutParams = view.layoutParams
        // The view's layout params must be ConstrainedLayoutParams, or this cast throws
        // ClassCastException.
        val params: ViewGroup.MarginLayoutParams = layoutParams as ConstrainedLayoutParams
        // The view's height follows the top inset.
        params.height = statusInsets.top
        // Assigning layoutParams again makes the view request a layout with the new height;
        // changing the field alone does not.
        view.layoutParams = params
        // The insets are returned exactly as they were received.
        return insets
    }

    override fun fromBundle(bundle: Bundle): Bundleable {
        // Rebuilding is left entirely to HeartRating.b.
        return HeartRating.b(bundle)
    }

    companion object {
        /**
         * Every helper here throws and none returns normally. Message parts are appended with no
         * separators, so throwIllegalArgument(5, "bad: ") throws with "bad: 5".
         */
        @JvmStatic
        fun throwIndexOutOfBounds() {
            throw IndexOutOfBoundsException()
        }

        @JvmStatic
        fun throwIllegalArgumentOf(first: Any?, second: Any?, third: Any?) {
            // The parts are joined by a string template with no spaces, and a null part prints as
            // "null".
            throw IllegalArgumentException("$first$second$third")
        }

        @JvmStatic
        fun throwIllegalArgument(value: Any?, prefix: String) {
            throw IllegalArgumentException(StringBuilder(prefix).append(value).toString())
        }

        @JvmStatic
        fun throwIllegalArgumentWithChar(value: Any?, prefix: String, code: Int) {
            // code is appended as a char, so 33 adds '!' after the value.
            val message = StringBuilder(prefix).append(value).append(code.toChar()).toString()
            throw IllegalArgumentException(message.toString())
        }

        @JvmStatic
        fun throwNumberFormat(value: Any?, prefix: String, suffix: Any?) {
            val message = StringBuilder(prefix).append(value).append(suffix).toString()
            // NumberFormatException is a subclass of IllegalArgumentException, so handlers for the
            // latter also catch this.
            throw NumberFormatException(message)
        }

        @JvmStatic
        fun throwIo(message: String) {
            throw IOException(message)
        }

        @JvmStatic
        fun throwIllegalArgumentForDouble(prefix: String, number: Double) {
            throw IllegalArgumentException(StringBuilder(prefix).append(number).toString())
        }

        @JvmStatic
        fun throwIllegalArgumentJoined(prefix: String, first: Any?, second: Any?, third: Any?) {
            val message = StringBuilder(prefix).append(first).append(second).append(third).toString()
            throw IllegalArgumentException(message)
        }

        @JvmStatic
        fun throwJsonDataError(builder: StringBuilder, first: Any?, second: Any?) {
            builder.append(first)
            builder.append(second)
            val message = builder.toString()
            throw JsonDataException(message)
        }

        @JvmStatic
        fun throwRuntime(cause: Throwable) {
            // The given throwable is wrapped and becomes the cause of the RuntimeException.
            throw RuntimeException(cause)
        }

        @JvmStatic
        fun throwUnsupported() {
            throw UnsupportedOperationException()
        }

        @JvmStatic
        fun throwIllegalState(value: Any?, prefix: String) {
            throw IllegalStateException(StringBuilder(prefix).append(value).toString())
        }

        @JvmStatic
        fun throwJsonDataAtPath(value: Any?, prefix: String, path: Any?) {
            // With prefix "Expected int but was ", value 2.5 and path "$.a", the message reads
            // "Expected int but was 2.5 at path $.a".
            val message = StringBuilder(prefix).append(value).append(" at path " as Any).append(path).toString()
            throw JsonDataException(message)
        }

        @JvmStatic
        fun throwJsonException(message: String) {
            throw JsonException(message, 0)
        }

        @JvmStatic
        fun throwJsonExceptionFor(value: Any?, prefix: String) {
            throw JsonException(StringBuilder(prefix).append(value).toString(), 0)
        }

        @JvmStatic
        fun throwReflectionError(value: Any?, prefix: String) {
            // KotlinReflectionInternalError is an Error rather than an Exception, so a catch for
            // Exception does not catch it.
            val message = StringBuilder(prefix).append(value).toString()
            throw KotlinReflectionInternalError(message)
        }
    }
}
