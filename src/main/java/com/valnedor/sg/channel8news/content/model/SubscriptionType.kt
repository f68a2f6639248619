/*
 * Lists the five kinds of subscription target: Topic, Source, Category, Author and Drama.
 */
package com.valnedor.sg.channel8news.content.model

enum class SubscriptionType {
    Topic, Source, Category, Author, Drama
}
