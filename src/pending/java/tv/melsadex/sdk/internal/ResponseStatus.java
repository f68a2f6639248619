/*
 * Holds the status block of a response: the id, content and detailed values read with org.json's
 * opt getters, plus a toString that prints them.
 */
package tv.melsadex.sdk.internal;

import java.io.Serializable;

import org.json.JSONObject;

import unnamed.ArgsStringHelper;

public final class ResponseStatus implements Serializable {
    public final int statusId;
    public final String content;
    public final String details;

    static {
        new Companion(0);
    }

    public ResponseStatus(JSONObject status) {
        // Missing keys don't fail: an absent id gives 0 and absent strings give an empty string;
        // the details field comes from the key detailed.
        this.statusId = status.optInt("id");
        this.content = status.optString("content");
        this.details = status.optString("detailed");
    }

    @Override
    public final String toString() {
        return ArgsStringHelper.appendAndClose(new StringBuilder("OBResponseStatus(statusId=").append(this.statusId).append(", content=").append(this.content).append(", details="), this.details, ')');
    }

    public static final class Companion {
        public Companion(int marker) {
            this();
        }

        private Companion() {}
    }
}
