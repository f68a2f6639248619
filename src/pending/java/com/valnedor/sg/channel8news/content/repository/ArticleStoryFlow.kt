/*
 * Turns an upstream flow of stories into a flow of articles, converting each story through the
 * repository as it arrives.
 */
package com.valnedor.sg.channel8news.content.repository

import com.valnedor.sg.channel8news.content.database.entities.StoryWithDetailsEntity
import com.valnedor.sg.channel8news.content.model.Article

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// This maps the stories of the upstream flow to articles
class ArticleStoryFlow(
    private val upstream: Flow<StoryWithDetailsEntity>,
    private val repository: ArticleRepository
) : Flow<Article> {
    override suspend fun collect(collector: FlowCollector<Article>) {
        // Each collect re-collects the upstream; nothing runs before that.
        upstream.collect(ArticleStoryCollector(collector, repository))
    }
}
