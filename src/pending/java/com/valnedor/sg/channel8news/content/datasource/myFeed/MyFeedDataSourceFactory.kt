/*
 * Builds a new MyFeedDataSource from the same repository and text-size source on every create
 * call. It also posts that instance, so callers of getMyFeedDataSource can reach the current
 * source, for example its searchError.
 */
package com.valnedor.sg.channel8news.content.datasource.myFeed

import androidx.lifecycle.s0_2
import androidx.paging.DataSource
import androidx.paging.i_2

import com.valnedor.sg.channel8news.content.model.Story
import com.valnedor.sg.channel8news.content.repository.MyFeedRepository
import com.valnedor.sg.channel8news.ui.fontsize.TextSizeRepository

class MyFeedDataSourceFactory(
        private val myFeedRepository: MyFeedRepository,
        private val textSizeRepository: TextSizeRepository
) : DataSource.Factory<Int, Story>() {

    private val myFeedDataSourceLiveData = s0_2<MyFeedDataSource>()

    override fun create(): i_2<Int, Story> {
        val myFeedDataSource =
                MyFeedDataSource(
                        myFeedRepository,
                        textSizeRepository
                )
        // Posting here lets a later create replace the instance that observers see.
        myFeedDataSourceLiveData.postValue(myFeedDataSource)
        return myFeedDataSource
    }

    fun getMyFeedDataSource() = myFeedDataSourceLiveData
}
