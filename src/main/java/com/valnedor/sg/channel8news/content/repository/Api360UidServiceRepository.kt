/*
 * Declares a lookup of a 360 ID from a source and player ID.
 */
package com.valnedor.sg.channel8news.content.repository

interface Api360UidServiceRepository {
    fun get360Uid(source: String, playerId: String): String
}
