/*
 * Models a record of an id, a lifetime and device fields, which toJSON turns into a JSON string
 * under Gson's short serialized keys.
 */
package com.cyvinex.s2s.collector;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;

public class OldSui {

    @SerializedName("id")
    private String id;

    /**
     * Stays 0 until setLifetime is called.
     */
    @SerializedName("lt")
    private int lifetime;

    // The argument is ignored; only the id is reset to an empty string.
    public OldSui(String s) {
        this.id = "";
    }

    public OldSui() {
    }

    public String getId() {
        return this.id;
    }

    public int getLifetime() {
        return this.lifetime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLifetime(int lifetime) {
        this.lifetime = lifetime;
    }

    /**
     * Uses a fresh default Gson, which leaves out null String fields but always writes int fields,
     * so a no-arg instance yields only lt and cd, both 0.
     */
    public String toJSON() {
        return GsonInstrumentation.toJson(new Gson(), this);
    }

    /**
     * This and the fields below have no accessors in this class, so nothing here changes their
     * defaults.
     */
    @SerializedName("cd")
    private int creationDate;

    @SerializedName("dt")
    private String deviceType;

    @SerializedName("ai")
    private String advertisingId;

    @SerializedName("o")
    private String operatingSystem;

    @SerializedName("t")
    private String sensicTechId;
}
