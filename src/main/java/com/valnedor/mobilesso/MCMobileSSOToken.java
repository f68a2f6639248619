/*
 * Holds a sign-on token with its provider, registrant, expiry and user profile, built from a
 * server response by fromJson. Callers read the raw token, profile and expiry, or a ready-made
 * Bearer authorization header.
 */
package com.valnedor.mobilesso;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import org.json.JSONException;
import org.json.JSONObject;

public final class MCMobileSSOToken {

    @SerializedName("token")
    private String _tokenString = "";

    @SerializedName("identity_provider")
    private String _identityProvider = "";

    @SerializedName("registered_by")
    private String _registeredBy = "";

    @SerializedName("profile")
    private MCMobileSSOUser _user = new MCMobileSSOUser();

    @SerializedName("expiry")
    private String _expiry = "";

    public MCMobileSSOToken() {
    }

    /**
     * Keys that are missing leave the field defaults in place; any JSONException, such as
     * "profile" not being an object, makes the whole call return null instead of a partial token.
     */
    public static MCMobileSSOToken fromJson(JSONObject respJson) {

        MCMobileSSOToken token = new MCMobileSSOToken();

        try {

            if (respJson.has("token")) {
                token._tokenString = respJson.getString("token");
            }


            if (respJson.has("profile")) {

                Gson gson = new Gson();

                final JSONObject jsonObject = respJson.getJSONObject("profile");
                // The profile object is turned back into text through the instrumentation wrappers
                // and parsed by Gson, which fills the user by its @SerializedName keys.
                token._user = GsonInstrumentation.fromJson(gson, jsonObject == null ? jsonObject.toString() : JSONObjectInstrumentation.toString(jsonObject), MCMobileSSOUser.class);
            }


            if (respJson.has("identity_provider")) {
                token._identityProvider = respJson.getString("identity_provider");
            }

            // Read after "identity_provider", so when both keys are present "provider" wins.
            if (respJson.has("provider")) {
                token._identityProvider = respJson.getString("provider");
            }


            if (respJson.has("registered_by")) {
                token._registeredBy = respJson.getString("registered_by");
            }

            if (respJson.has("expiry")) {
                token._expiry = respJson.optString("expiry", "0");
            }

            // Covers both an absent key and an empty value, so in either case expiry ends as "0".
            if (token._expiry == null || token._expiry.isEmpty()) {
                token._expiry = String.valueOf(0);
            }


        } catch (JSONException e) {

            return null;
        }

        return token;
    }

    public final String getTokenString() {
        return _tokenString;
    }

    public final MCMobileSSOUser getUser() {
        return _user;
    }

    public final String getExpiry() {
        return _expiry;
    }


    /**
     * With an empty token this yields "Bearer " with nothing after it.
     */
    public final String getAuthorizationHeader() {
        return "Bearer " + _tokenString;
    }
}
