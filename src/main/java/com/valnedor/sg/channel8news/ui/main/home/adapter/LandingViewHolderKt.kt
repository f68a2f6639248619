/*
 * Helpers for landing list items. One set reads the cached category list from shared preferences
 * to build a Category by name, and another checks whether an adapter position is on screen.
 */
@file:JvmName("LandingViewHolderKt")

package com.valnedor.sg.channel8news.ui.main.home.adapter

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.valnedor.sg.channel8news.content.model.Category
import com.valnedor.sg.channel8news.content.network.response.CategoryListResponse
import com.valnedor.sg.channel8news.utils.SharedPreferenceUtils

import java.util.Objects

import org.json.JSONArray
import org.json.JSONObject

private fun getAllCategoryList(): List<CategoryListResponse> {
    val responseString: String? = SharedPreferenceUtils.getString("category_list")

    val categoryList = mutableListOf<CategoryListResponse>()

    // A missing or empty cached string gives an empty list instead of a parse error.
    if (responseString.isNullOrEmpty()) return categoryList

    // Elements that are not JSON objects are skipped. An object without tid, name, url or
    // absolute_url makes getString throw a JSONException.
    val jsonCategoryArray = JSONArray(responseString)

    (0 until jsonCategoryArray.length())
        .map(jsonCategoryArray::get)
        .filterIsInstance<JSONObject>()
        .forEach { jsonCategory ->
            val tid = Objects.requireNonNull(jsonCategory.getString("tid"))
            val name = Objects.requireNonNull(jsonCategory.getString("name"))
            val url = Objects.requireNonNull(jsonCategory.getString("url"))
            val absoluteUrl = Objects.requireNonNull(jsonCategory.getString("absolute_url"))
            categoryList.add(CategoryListResponse(tid, name, url, absoluteUrl))
        }

    return categoryList
}

/**
 * Preferences are parsed again on every call and the name must match exactly. With no match, the
 * Category gets an empty id and name but still keeps the given screen mode.
 */
internal fun getCategoryByName(name: String, screenMode: String): Category =
    getAllCategoryList().find { name == it.name }.let {
        Category(
            id = it?.tid ?: "",
            name = it?.name ?: "",
            screenMode = screenMode
        )
    }

/**
 * Returns true only if the parent is a RecyclerView with a LinearLayoutManager and the position
 * falls in its visible range. For example, with first 3 and last 6, position 5 is visible.
 */
internal fun View.isViewVisible(position: Int): Boolean =
    when (val recyclerView = parent) {
        is RecyclerView -> {
            when (val layoutManager = recyclerView.layoutManager) {
                is LinearLayoutManager ->
                    position in layoutManager.findFirstVisibleItemPosition()..layoutManager.findLastVisibleItemPosition()
                else -> false
            }
        }
        else -> false
    }
