package com.valnedor.sg.channel8news.core.usecase.article

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.valnedor.sg.channel8news.domain.model.Article
import com.valnedor.sg.channel8news.domain.model.Result

/** The article at a path as it was last read, read from the CMS when it was not read yet. */
class CachedArticleUseCase(private val articleByPathUseCase: ArticleByPathUseCase) {
    fun execute(path: String): LiveData<Result<Article>> =
        synchronized(articleByPathUseCase.cache) { articleByPathUseCase.cache[path] }
            ?.let { MutableLiveData<Result<Article>>(Result.Success(it)) } ?: articleByPathUseCase.execute(path)
}
