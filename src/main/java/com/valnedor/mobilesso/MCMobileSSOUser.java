/*
 * Carries a user's profile as strings: identity, name, contact, address, demographic and account
 * fields, each bound by @SerializedName to a JSON key so Gson can fill it, as
 * MCMobileSSOToken.fromJson does with the "profile" object. Every field starts as an empty string,
 * so when Gson builds the object through the no-argument constructor, a key absent from the JSON
 * leaves "" rather than null. Only the email and SSO id have getters.
 */
package com.valnedor.mobilesso;

import com.google.gson.annotations.SerializedName;
import com.newrelic.agent.android.instrumentation.Instrumented;

/**
 * The user profile
 */
@Instrumented
public final class MCMobileSSOUser {
    @SerializedName("sso_id")
    private String _ssoId = "";

    @SerializedName("first_name")
    private String _firstName = "";

    @SerializedName("last_name")
    private String _lastName = "";

    @SerializedName("email")
    private String _email = "";

    @SerializedName("dob")
    private String _dob = "";

    @SerializedName("session_id")
    private String _sessionId = "";

    @SerializedName("nationality")
    private String _nationality = "";

    @SerializedName("identification_number")
    private String _identificationNumber = "";

    @SerializedName("occupation")
    private String _occupation = "";

    @SerializedName("gender")
    private String _gender = "";

    @SerializedName("ethnicity")
    private String _ethnicity = "";

    @SerializedName("marital_status")
    private String _marital_status = "";

    @SerializedName("block")
    private String _block = "";

    @SerializedName("street")
    private String _street = "";

    @SerializedName("building")
    private String _building = "";

    @SerializedName("unit")
    private String _unit = "";

    @SerializedName("city")
    private String _city = "";

    @SerializedName("state")
    private String _state = "";

    @SerializedName("country")
    private String _country = "";

    /**
     * The JSON key is "postalcode" with no underscore, unlike the other multiword keys here.
     */
    @SerializedName("postalcode")
    private String _postalCode = "";

    @SerializedName("home_phone")
    private String _homePhone = "";

    @SerializedName("mobile_phone")
    private String _mobilePhone = "";

    @SerializedName("income")
    private String _income = "";

    @SerializedName("username")
    private String _username = "";

    @SerializedName("account_status")
    private String _accountStatus = "";

    @SerializedName("created_date")
    private String _createdDate = "";

    @SerializedName("avatar")
    private  String _avatar = "";


    public MCMobileSSOUser() {
    }

    /**
     * Sets only the two name fields; every other field keeps its empty default.
     */
    public MCMobileSSOUser(String firstName, String lastName) {
        _firstName = firstName;
        _lastName = lastName;
    }

    public final String getEmail() {
        return _email;
    }

    public final String getSsoId() {
        return _ssoId;
    }
}
