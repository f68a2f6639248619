/*
 * Gson model for one analytics response, grouping an error detail, the Adobe, Comscore, Lotame and
 * Gfk sections and an ad-safety string; any may be null.
 */
package com.valnedor.sg.channel8news.content.model.analytics

import com.google.gson.annotations.SerializedName

data class AdobeResponse(
    @SerializedName("error") val error: ErrorDetail?,
    @SerializedName("adobe") val adobe: Adobe?,
    @SerializedName("comscore") val comscore: Comscore?,
    @SerializedName("lotame") val lotame: Lotame?,
    @SerializedName("adSafetyContext") val adSafetyContext: String?,
    @SerializedName("gfk") val gfk: Gfk?
)
