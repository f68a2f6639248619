/*
 * Data class wrapping a FeedItem as a Mixable keyed by its uuid, delegating all FeedItem members.
 */
package com.valnedor.sg.channel8news.domain.model

data class FeedItemMixable(val feedItem: FeedItem) : Mixable(feedItem.uuid),
    FeedItem by feedItem
