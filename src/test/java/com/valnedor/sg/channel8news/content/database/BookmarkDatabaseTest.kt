/*
 * Checks the bookmark table through the same database and DAO providers the app uses, under
 * Robolectric: rows written with insertOrUpdate come back from the first value of getAll's flow,
 * writing an existing id again replaces that row, and deleteAll empties the table. JUnit builds a
 * new class instance for each test, so each test gets its own database, which tearDown closes.
 */
package com.valnedor.sg.channel8news.content.database

import com.valnedor.sg.channel8news.content.database.dao.insertOrUpdate
import com.valnedor.sg.channel8news.content.database.entities.BookmarkEntity
import com.valnedor.sg.channel8news.di.module.DatabaseModule
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.threeten.bp.Instant

@RunWith(RobolectricTestRunner::class)
class BookmarkDatabaseTest {

    private val database = DatabaseModule.provideDatabase(RuntimeEnvironment.getApplication())

    @After
    fun tearDown() = database.close()

    /**
     * Every field except id and title is fixed, so two calls with the same arguments give the same
     * field values; the first test relies on this to compare a read-back row with a freshly built
     * one.
     */
    private fun bookmark(id: String, title: String) = BookmarkEntity(
        id, title, "/news/$id", "https://www.newsportal.example/news/$id", null, Instant.ofEpochMilli(1_700_000_000_000),
        "新闻", null, null, null, null, "image", null, null
    )

    @Test
    fun bookmarkIsSavedAndReadBack() = runBlocking {
        val dao = DatabaseModule.provideBookmarkDao(database)

        dao.insertOrUpdate(listOf(bookmark("1", "First")))

        assertEquals(listOf(bookmark("1", "First")), dao.getAll().first())
    }

    @Test
    fun savingAnExistingBookmarkAgainUpdatesIt() = runBlocking {
        val dao = DatabaseModule.provideBookmarkDao(database)
        dao.insertOrUpdate(listOf(bookmark("1", "First"), bookmark("2", "Second")))

        dao.insertOrUpdate(listOf(bookmark("1", "Renamed")))

        // Sorting by id makes the check independent of the order getAll returns. Two titles rather
        // than three show that id "1" was overwritten in place, not added again.
        assertEquals(listOf("Renamed", "Second"), dao.getAll().first().sortedBy { it.id }.map { it.title })
        dao.deleteAll()
        assertEquals(emptyList<BookmarkEntity>(), dao.getAll().first())
    }
}
