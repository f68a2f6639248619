/*
 * Builds fast_read events carrying category, expand flag, card type and an optional product.
 */
package com.valnedor.sg.channel8news.analytics.mixpanel

data class FastReadEvent(
        val category: String,
        val expandShown: Boolean,
        val type: String,
        val eightWorldProduct: String?
):FastEvent(
        "fast_read"
) {
    /**
     * Value type is nullable, so a null eightWorldProduct is kept as a null entry.
     */
    override fun eventProperties(): Map<String, Any?> {
        return mapOf(
                "fast_category" to category,
                "card_expand_shown" to expandShown,
                "card_type" to type,
                "8world_product" to eightWorldProduct
        )
    }
}
