/*
 * Builds the body of a user-ID request and serializes it to JSON with Gson, routed through the New
 * Relic instrumentation helper. The constructors fill a Privacy opt-in flag, the tracking flag and
 * a new ID object. The source and version values are set in every body.
 */
package com.cyvinex.s2s.collector.useridrequest;

import com.cyvinex.s2s.collector.OldSui;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.SerializedName;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;

import java.util.Map;

public class IDRequestBody {

    @SerializedName("source")
    private final String source = "sensic-sdk-android";

    @SerializedName("version")
    private final String version = "2";

    @SerializedName("privacy")
    private Privacy privacy;

    @SerializedName("tracking")
    private boolean tracking;

    @SerializedName("id")
    private ID id;

    public IDRequestBody(String instanceId, Boolean isOptIn, boolean limitAdTrackingEnabled, String sui, OldSui oldSui, String gfkId, Map<String, String> extId) {
        this.privacy = new Privacy(isOptIn);
        // The boolean is stored exactly as passed, with no inversion.
        this.tracking = limitAdTrackingEnabled;

        this.id = new ID();
        this.id.setInstanceID(instanceId);
        this.id.setAdvertisingId(gfkId);
        this.id.setSuiAc(sui);
        this.id.setOldSuiAc(oldSui);
        this.id.setExtId(extId);
    }

    /**
     * privacy and id stay null here, and Gson by default omits null fields from the output.
     */
    public IDRequestBody() {
        //Public No Arg Constructor
    }

    /**
     * Only setInstanceID is called on the new ID object here.
     */
    public IDRequestBody(String instanceId, boolean optIn, boolean adTrackingEnabled) {
        this.privacy = new Privacy(optIn);
        this.tracking = adTrackingEnabled;

        this.id = new ID();
        this.id.setInstanceID(instanceId);
    }

    public String toJSON() {
        return GsonInstrumentation.toJson(new Gson(), this);
    }

    /**
     * Gives the same content as toJSON, laid out with pretty printing.
     */
    public String toFormattedJSON() {
        Gson gson = new GsonBuilder().setPrettyPrinting().create();
        return GsonInstrumentation.toJson(gson, this);
    }
}
