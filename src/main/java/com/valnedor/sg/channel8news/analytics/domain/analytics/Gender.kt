/*
 * The two values that UserData.gender can hold; that field may also be null.
 */
package com.valnedor.sg.channel8news.analytics.domain.analytics

enum class Gender{
    MALE, FEMALE,
}
