/*
 * Setting that exposes a url string for the coupon entry.
 */
package com.valnedor.sg.channel8news.domain.model

interface CouponSetting : Setting {
    val url: String
}
