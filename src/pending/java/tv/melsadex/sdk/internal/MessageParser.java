package tv.melsadex.sdk.internal;

import org.json.JSONObject;

import unnamed.EqualityHelper;

/**
 * Marker for parsers of bridge messages, holding the typed parse results.
 *
 * @see BridgeWidget
 */
public interface MessageParser
{
    /**
     * Result of URL extraction from a click message.
     *
     * @param url    the target URL to open
     * @param orgUrl the original URL, or {@code null}
     */
    final class UrlResult
    {
        public final String url;
        public final String orgUrl;

        public UrlResult(String url, String orgUrl)
        {
            this.url = url;
            this.orgUrl = orgUrl;
        }

        /**
         * url must be non-null, since it is compared with url.equals. orgUrl may be null and is
         * compared null-safely.
         */
        @Override
        public final boolean equals(Object obj)
        {
            if (this == obj) return true;
            if (!(obj instanceof UrlResult)) return false;
            UrlResult other = (UrlResult) obj;
            return url.equals(other.url) && EqualityHelper.areEqual(orgUrl, other.orgUrl);
        }

        @Override
        public int hashCode()
        {
            // A null orgUrl contributes 0, matching equals, which treats two null orgUrls as
            // equal.
            return 31 * url.hashCode() + (orgUrl != null ? orgUrl.hashCode() : 0);
        }

        @Override
        public String toString()
        {
            return "UrlResult(url=" + url + ", orgUrl=" + orgUrl + ')';
        }
    }

    /**
     * Result of event extraction from a bridge message.
     *
     * @param eventName the event name
     * @param payload   the event data as a {@link JSONObject}
     */
    final class EventResult
    {
        public final String eventName;
        public final JSONObject payload;

        public EventResult(String eventName, JSONObject payload)
        {
            this.eventName = eventName;
            this.payload = payload;
        }

        /**
         * JSONObject does not override equals, so two results are equal only when they share the
         * same payload instance.
         */
        @Override
        public final boolean equals(Object obj)
        {
            if (this == obj) return true;
            if (!(obj instanceof EventResult)) return false;
            EventResult other = (EventResult) obj;
            return eventName.equals(other.eventName) && payload.equals(other.payload);
        }

        @Override
        public int hashCode()
        {
            // Uses JSONObject's identity hash, consistent with the identity comparison in equals.
            return 31 * eventName.hashCode() + payload.hashCode();
        }

        @Override
        public String toString()
        {
            return "EventResult(name=" + eventName + ", data=" + payload + ')';
        }
    }

}
