/*
 * Returns a menu entity's index as its key, for use wherever a key-selector function is expected.
 */
package com.valnedor.sg.channel8news.content.repository

import com.valnedor.sg.channel8news.content.database.entities.NavigationMenuEntity

internal object IndexKeySelector : (NavigationMenuEntity) -> Comparable<*>? {
    override fun invoke(entity: NavigationMenuEntity): Comparable<*>? = entity.index
}
