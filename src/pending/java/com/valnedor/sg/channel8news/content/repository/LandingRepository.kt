package com.valnedor.sg.channel8news.content.repository

import com.valnedor.sg.channel8news.content.database.dao.MenuDao
import com.valnedor.sg.channel8news.content.database.entities.ComponentWithDetailsEntity
import com.valnedor.sg.channel8news.content.database.entities.MenuEntity
import com.valnedor.sg.channel8news.content.model.WebViewHandler
import com.valnedor.sg.channel8news.content.model.wrapper.Resource
import com.valnedor.sg.channel8news.utils.MLog
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

class LandingRepository(private val menuDao: MenuDao) {


    /**
     * Clears the table first so stored menus match only the new list; returns the inserted row
     * ids, or null for a null list.
     */
    private suspend fun replaceMenus(menuListRes: Resource<List<MenuEntity>>): List<Long>? {
        menuDao.deleteAll()

        // Callers must pass a Resource.Success; any other subtype fails this cast.
        val menuList = (menuListRes as Resource.Success<List<MenuEntity>>).data
        return menuList?.let { menuDao.insert(it.map { menu -> menu }) }
    }

    suspend fun fetchLandingPerPage(
        menuEntity: MenuEntity?,
        webViewHandler: WebViewHandler
    ) {
        coroutineScope {
            // Pages whose apiType is null or not "landing_page" are skipped without loading.
            if (menuEntity == null || (menuEntity.apiType ?: return@coroutineScope) != "landing_page")
                return@coroutineScope

            val landingPageRes = loadLandingComponentsPerPage(menuEntity, webViewHandler)
            val landingPage = landingPageRes.availableData?:return@coroutineScope

            // Components load concurrently; coroutineScope waits for all of them.
            val asyncTest = landingPage.components?.map { compLinkEntity ->
                async {
                    fetchComponentDetails(compLinkEntity)
                }
            }
            val imageRes = asyncTest?.awaitAll()
            val errorMessages = imageRes?.filterIsInstance<Resource.Error<*>>()?.map { it.error }
            if(!errorMessages.isNullOrEmpty())
                MLog.e("LandingRepo", "fetchLandingPerPage \n $errorMessages")

            // Only store the page when at least one component loaded successfully
            if(errorMessages?.size!=imageRes?.size){

                // A null component list leaves both sizes null, so nothing is stored. Three
                // components with one error store the two successes, in their original order.
                val filterIsInstance = imageRes?.filterIsInstance<Resource.Success<ComponentWithDetailsEntity>>()
                val renderedData = filterIsInstance?.mapNotNull { it.availableData }
                val finalLanding = landingPage.copy(components = renderedData)
                insertComponentWithDetails(finalLanding)
            }
        }
    }

}
