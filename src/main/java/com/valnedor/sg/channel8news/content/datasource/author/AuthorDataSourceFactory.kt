/*
 * Builds a new AuthorDataSource for the given author each time the Paging library asks for one and
 * publishes it through sourceLiveData. Observers can then follow the error and initialLoading
 * streams of the current source.
 */
package com.valnedor.sg.channel8news.content.datasource.author

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource

import com.valnedor.sg.channel8news.content.repository.AuthorRepository
import com.valnedor.sg.channel8news.utils.asImmutable

class AuthorDataSourceFactory(
    private val authorId: String,
    private val authorRepository: AuthorRepository
): DataSource.Factory<Int, Any>() {

    private var sourceMutableLiveData = MutableLiveData<AuthorDataSource>()
    val sourceLiveData: LiveData<AuthorDataSource> = sourceMutableLiveData.asImmutable()

    override fun create(): DataSource<Int, Any> {
        val authorDataSource =
            AuthorDataSource(
                authorId,
                authorRepository
            )
        // postValue allows create to be called off the main thread.
        sourceMutableLiveData.postValue(authorDataSource)
        return authorDataSource
    }
}
