/*
 * Carries an SSO auth status with an optional server message, and reads that message to tell
 * whether the account was deleted.
 */
package com.valnedor.sg.channel8news.content.model

import com.valnedor.mobilesso.MCMobileSSOAuthStatus
import org.json.JSONException
import org.json.JSONObject

data class SsoEvent(val status: MCMobileSSOAuthStatus, val message: String?) {
    /**
     * @return Is the account deleted
     */
    val isAccountDeleted: Boolean
        get() {
            if (message != null) {
                try {
                    val tmpJsonObject = JSONObject(message)
                    // The snake-case key is checked first, so when both keys are present only
                    // account_status decides the result.
                    if (tmpJsonObject.has("account_status")) {
                        return tmpJsonObject.getString("account_status") == "Deleted"
                    } else if (tmpJsonObject.has("accountStatus")) {
                        return tmpJsonObject["accountStatus"] == "Deleted"
                    }
                } catch (e: JSONException) {
                    // Not a JSON payload, fall back to a plain text match
                    return message.contains("Account Deleted")
                }
            }
            // Reached when the message is null or is valid JSON with neither key, so for example
            // {"foo":1} gives false.
            return false
        }
}
