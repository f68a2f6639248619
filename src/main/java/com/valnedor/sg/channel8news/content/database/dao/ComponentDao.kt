/*
 * Adds a non-suspending deleteExcepts taking uuids to BaseDao for ComponentEntity.
 */
package com.valnedor.sg.channel8news.content.database.dao

import com.valnedor.sg.channel8news.content.database.entities.ComponentEntity

interface ComponentDao : BaseDao<ComponentEntity> {

    fun deleteExcepts(uuids: List<String>)
}
