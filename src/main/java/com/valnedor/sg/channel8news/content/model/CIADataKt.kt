/*
 * Maps an item to ItemCIA by position, so the argument order must match ItemCIA's parameters.
 */
package com.valnedor.sg.channel8news.content.model

fun CIADataItem.toItemCIA(): ItemCIA =
    ItemCIA(
        categories,
        id, publishDate,
        thumbnail,
        thumbnailType, title, url, urlEncrypted,
        clickThroughUrl,
        clickTrackerUrl
    )
