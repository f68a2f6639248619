/*
 * Carries the opt-in choice as a nullable flag that Gson writes under providedOptin; the no-arg
 * constructor leaves it null.
 */
package com.cyvinex.s2s.collector.useridrequest;

import com.google.gson.annotations.SerializedName;

public class Privacy {
    @SerializedName("providedOptin")
    private Boolean providedOptin;

    public Privacy(Boolean isOptIn) {
        this.providedOptin = isOptIn;
    }

    public Privacy() {
    }
}
