package tv.melsadex.sdk.internal;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.EqualityHelper;
import unnamed.TextUtils2;

/**
 * JSON-based parser for bridge messages.
 *
 * <p>Extracts URLs, event names, payloads and error messages from bridge messages.</p>
 *
 * @see MessageParser
 */
public final class JsonMessageParser implements MessageParser
{
    public static final JsonMessageParser INSTANCE = new JsonMessageParser();

    private JsonMessageParser() {}

    /**
     * Extracts the target URL and optional original URL from a click message.
     *
     * <p>Only {@code organic-rec} clicks carry an {@code orgUrl}; if it is absent or
     * null, {@code orgUrl} is {@code null}.</p>
     *
     * @param json the message payload containing {@code url} and optional {@code orgUrl}
     * @return a {@link UrlResult} with the target and original URLs
     * @throws JSONException if {@code url} or {@code type} is missing
     */
    public final UrlResult parseUrlResult(JSONObject json) throws JSONException
    {
        // getString throws JSONException when url is missing. The same applies to type on the next
        // line.
        String url = json.getString("url");
        String orgUrl = null;
        // type must equal "organic-rec" exactly. isNull is true both for an absent orgUrl and for
        // a JSON null.
        if (EqualityHelper.areEqual(json.getString("type"), "organic-rec") &&
            json.isNull("orgUrl") != true)
        {
            orgUrl = json.getString("orgUrl");
        }
        return new UrlResult(Objects.requireNonNull(url), orgUrl);
    }

    /**
     * Formats an error message with the {@code "Bridge: "} prefix.
     *
     * @param json the message payload containing {@code errorMsg}
     * @return the formatted error string
     */
    public final String parseErrorMessage(JSONObject json)
    {
        // optString returns "" when errorMsg is absent, so the result is then just "Bridge: ".
        String error = json.optString("errorMsg");
        return TextUtils2.concatTwo("Bridge: ", error);
    }

    /**
     * Extracts the event name and payload from an event message.
     *
     * <p>Returns {@code null} if the event name is missing or empty.
     * A missing payload becomes an empty object.</p>
     *
     * @param json the message payload containing {@code event} and optional {@code payload}
     * @return an {@link EventResult}, or {@code null} if the event name is absent
     */
    public final EventResult parseEventResult(JSONObject json)
    {
        String eventName = json.optString("event");
        if (eventName == null || eventName.length() == 0)
        {
            return null;
        }
        // A payload that is missing or not a JSON object becomes a new empty object.
        JSONObject payload = json.optJSONObject("payload");
        if (payload == null)
        {
            payload = new JSONObject();
        }
        return new EventResult(eventName, payload);
    }

    /**
     * Restructures a named event message into an event name and payload.
     *
     * <p>The message has the form {@code { "event": { "name": "...", ...otherFields } }}.
     * This method takes {@code name} as the event name and removes it from the event object,
     * leaving the remaining fields as the payload.</p>
     *
     * @param json the message containing an {@code event} object with a {@code name} field
     * @return an {@link EventResult} with the event name and remaining fields as payload,
     *         or {@code null} if the {@code event} object is missing
     */
    public final EventResult parseNamedEvent(JSONObject json)
    {
        // Example: {"event":{"name":"click","id":3}} gives name "click" and payload {"id":3}.
        JSONObject nestedEvent = json.optJSONObject("event");
        if (nestedEvent == null)
        {
            return null;
        }
        String eventName = nestedEvent.optString("name");
        eventName.getClass();
        // A missing or empty name becomes "event_name_missing" instead of returning null.
        if (eventName.length() == 0)
        {
            eventName = "event_name_missing";
        }
        // Mutates the caller's JSON: name is removed from the nested object, and that same object
        // becomes the payload.
        nestedEvent.remove("name");
        return new EventResult(eventName, nestedEvent);
    }
}
