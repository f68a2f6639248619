/*
 * Gson model grouping an entry's pronunciations, senses and variant forms, each list nullable.
 */
package com.valnedor.sg.channel8news.content.network.response

import com.google.gson.annotations.SerializedName

data class Entry(
    @SerializedName("pronunciations") val pronunciations: List<Pronunciation>?,
    @SerializedName("senses") val senses: List<Sense>?,
    @SerializedName("variantForms") val variantForms: List<VariantForm>?
)
