/*
 * Downloads a static JSON file and parses it as a list of category icon entries.
 */
package com.valnedor.sg.channel8news.content.network

import com.valnedor.sg.channel8news.fast.models.FastCategoryIconDto

import retrofit2.http.GET

interface FastCategoryService {
    @GET("static/fast_categories_icon.json")
    suspend fun getFastCategoryIcons(): List<FastCategoryIconDto>
}
