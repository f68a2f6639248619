/*
 * Holds newsletter subscription status strings.
 */
package com.valnedor.sg.channel8news.content.model.enumclass

annotation class NewsLetterStatus {

    companion object{
        const val OPEN = "open"
        const val ALREADY_SUBSCRIBED = "already_subscribed"
        /**
         * Unlike the snake_case codes beside it, this value is a readable phrase with spaces and
         * capitals.
         */
        const val USER_ALREADY_SUBSCRIBED = "User already subscribed"
        const val SUCCESSFUL_SUBSCRIPTION = "successful_subscription"

    }
}
