/*
 * A value holder for one in-app analytics event with its context, source, message id and rendered
 * locale, all fixed at construction. equals, hashCode and toString are built from the same five
 * fields, so equal instances hash alike. context and renderedLocale may be null, while event,
 * source and messageId are dereferenced directly in hashCode.
 */
package unnamed;

import com.urbanairship.iam.analytics.InAppEventSource;
import com.urbanairship.json.JsonValue;

public final class InAppEventData {

    public final InAppEvent event;

    public final com.urbanairship.iam.analytics.a context;

    public final InAppEventSource source;

    public final InAppMessageId messageId;

    public final JsonValue renderedLocale;

    public InAppEventData(InAppEvent event,
                          com.urbanairship.iam.analytics.a context,
                          InAppEventSource source,
                          InAppMessageId messageId,
                          JsonValue renderedLocale) {
        this.event = event;
        this.context = context;
        this.source = source;
        this.messageId = messageId;
        this.renderedLocale = renderedLocale;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof InAppEventData)) {
            return false;
        } else {
            InAppEventData data = (InAppEventData) other;
            // event is compared with its own equals, so a null event here throws
            // NullPointerException; the other reference fields go through Equality.areEqual.
            if (!this.event.equals(data.event)) {
                return false;
            } else if (!Equality.areEqual(this.context, data.context)) {
                return false;
            } else if (this.source != data.source) {
                return false;
            } else if (!Equality.areEqual(this.messageId, data.messageId)) {
                return false;
            } else {
                return Equality.areEqual(this.renderedLocale, data.renderedLocale);
            }
        }
    }

    @Override
    public int hashCode() {
        // A fold with multiplier 31: the result is (((e*31 + c)*31 + s)*31 + m)*31 + l, where a
        // null context or locale contributes 0.
        int result = this.event.hashCode() * 31;
        com.urbanairship.iam.analytics.a context = this.context;
        int localeHash = 0;
        int contextHash;
        if (context == null) {
            contextHash = 0;
        } else {
            contextHash = context.hashCode();
        }

        result = (result + contextHash) * 31 + this.source.hashCode();
        int messageIdHash = this.messageId.hashCode();
        JsonValue renderedLocale = this.renderedLocale;
        if (renderedLocale != null) {
            localeHash = renderedLocale.hashCode();
        }

        return (result * 31 + messageIdHash) * 31 + localeHash;
    }

    @Override
    public String toString() {
        return "InAppEventData(event="
                + this.event
                + ", context="
                + this.context
                + ", source="
                + this.source
                + ", messageId="
                + this.messageId
                + ", renderedLocale="
                + this.renderedLocale
                + ')';
    }
}
