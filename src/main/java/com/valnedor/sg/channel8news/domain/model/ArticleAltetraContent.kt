package com.valnedor.sg.channel8news.domain.model

/**
 * Delegates every AltetraContent member to the wrapped instance, adding only an article type.
 */
class ArticleAltetraContent(altetraContent: AltetraContent, val articleType: ArticleType?) :
    AltetraContent by altetraContent
