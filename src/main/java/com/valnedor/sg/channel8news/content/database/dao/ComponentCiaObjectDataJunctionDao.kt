/*
 * Adds two suspending deletes, by one component uuid or keeping only listed uuids, to BaseDao.
 */
package com.valnedor.sg.channel8news.content.database.dao

import com.valnedor.sg.channel8news.content.database.entities.ComponentCiaObjectDataJunction

interface ComponentCiaObjectDataJunctionDao : BaseDao<ComponentCiaObjectDataJunction> {

    suspend fun deleteByComponent(componentUuid: String)

    suspend fun deleteExcepts(componentUuids: List<String>)
}
