/*
 * Two gender values used by the analytics domain types.
 */
package com.valnedor.sg.channel8news.analytics.domain

enum class Gender {
    MALE,
    FEMALE;
}
