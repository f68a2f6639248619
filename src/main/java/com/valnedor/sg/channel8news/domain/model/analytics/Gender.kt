/*
 * Two gender values available to analytics code.
 */
package com.valnedor.sg.channel8news.domain.model.analytics

enum class Gender {
    MALE,
    FEMALE
}
