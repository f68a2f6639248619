/*
 * Reads the "interstitial" section of an ad-network JSON config and turns three optional
 * sub-objects into typed details: "tag" into tagDetails, "obj" into interstitialConfig and "l_obj"
 * into interstitialLargeConfig. The constructor hands the whole object and the section name to the
 * base class, narrows config to the "interstitial" sub-object when it exists, then runs
 * applyConfig. applyConfig runs the base step and then the three parsers in a fixed order. Each
 * parser writes only its own field, so the parsers do not depend on each other.
 */
package p.haeg.levelplay;

import com.mibefen.sdk.configuration.model.adnetworks.RefGenericConfigAdNetworksDetails;
import com.mibefen.sdk.configuration.model.adnetworks.RefJsonConfigAdNetworksDetails;
import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import org.json.JSONObject;

@SuppressWarnings("all")
public class AdMobInterstitialConfig extends BaseAdNetworkConfig {

    public RefGenericConfigAdNetworksDetails interstitialConfig;
    public RefGenericConfigAdNetworksDetails interstitialLargeConfig;

    public AdMobInterstitialConfig(JSONObject jSONObject) {
        super(NetworkDecisionType.ADMOB_INTERSTITIAL_CID, jSONObject, "interstitial");
        // If the key is absent, config keeps whatever the base constructor set. The parsers
        // dereference it, so it must be non-null by the time applyConfig runs.
        if (jSONObject != null && jSONObject.has("interstitial")) {
            this.config = jSONObject.optJSONObject("interstitial");
        }
        applyConfig();
    }

    @Override
    public void applyConfig() {
        super.applyConfig();
        parseTag();
        parseObject();
        parseLargeObject();
    }

    public RefGenericConfigAdNetworksDetails getInterstitialLargeConfig() {
        return this.interstitialLargeConfig;
    }

    public RefGenericConfigAdNetworksDetails getInterstitialConfig() {
        return this.interstitialConfig;
    }


    public final void parseLargeObject() {
        // A missing "l_obj" gives a fresh empty details object rather than null, so
        // getInterstitialLargeConfig has a value after construction.
        JSONObject optJSONObject = this.config.optJSONObject("l_obj");
        if (optJSONObject == null) {
            this.interstitialLargeConfig = new RefGenericConfigAdNetworksDetails();
            return;
        }
        Gson gson = this.gson;
        // The sub-object is rendered to JSON text because Gson deserializes from a string here.
        String jSONObject = JSONObjectInstrumentation.toString(optJSONObject);
        this.interstitialLargeConfig = gson == null ? gson.fromJson(jSONObject, RefGenericConfigAdNetworksDetails.class) : GsonInstrumentation.fromJson(gson, jSONObject, RefGenericConfigAdNetworksDetails.class);
    }

    public final void parseObject() {
        // Same pattern as parseLargeObject, but for the regular "obj" section.
        JSONObject optJSONObject = this.config.optJSONObject("obj");
        if (optJSONObject == null) {
            this.interstitialConfig = new RefGenericConfigAdNetworksDetails();
            return;
        }
        Gson gson = this.gson;
        String jSONObject = JSONObjectInstrumentation.toString(optJSONObject);
        this.interstitialConfig = gson == null ? gson.fromJson(jSONObject, RefGenericConfigAdNetworksDetails.class) : GsonInstrumentation.fromJson(gson, jSONObject, RefGenericConfigAdNetworksDetails.class);
    }

    public final void parseTag() {
        // "tag" fills the inherited tagDetails field, and it uses the JSON-details type rather
        // than the generic one.
        JSONObject optJSONObject = this.config.optJSONObject("tag");
        if (optJSONObject == null) {
            this.tagDetails = new RefJsonConfigAdNetworksDetails();
            return;
        }
        Gson gson = this.gson;
        String jSONObject = JSONObjectInstrumentation.toString(optJSONObject);
        this.tagDetails = gson == null ? gson.fromJson(jSONObject, RefJsonConfigAdNetworksDetails.class) : GsonInstrumentation.fromJson(gson, jSONObject, RefJsonConfigAdNetworksDetails.class);
    }
}
