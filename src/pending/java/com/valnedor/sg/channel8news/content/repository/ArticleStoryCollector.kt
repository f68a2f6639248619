package com.valnedor.sg.channel8news.content.repository

import com.valnedor.sg.channel8news.content.database.entities.StoryWithDetailsEntity
import com.valnedor.sg.channel8news.content.model.Article

import kotlinx.coroutines.flow.FlowCollector

// This class transforms each StoryWithDetailsEntity to an Article object and emits it downstream
class ArticleStoryCollector(
    private val collector: FlowCollector<Article>,
    private val repository: ArticleRepository
) : FlowCollector<StoryWithDetailsEntity> {
    /**
     * Each story becomes exactly one article, in upstream order, and waits until downstream takes
     * it.
     */
    override suspend fun emit(value: StoryWithDetailsEntity) {
        // toArticle is an ArticleRepository member extension, so it needs the repository as
        // receiver.
        collector.emit(with(repository) { value.toArticle() })
    }
}
