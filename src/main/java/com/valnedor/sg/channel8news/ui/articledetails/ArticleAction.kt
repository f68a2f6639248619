package com.valnedor.sg.channel8news.ui.articledetails

/** An action that an article's content asks of the screen showing it (no screen sends one yet). */
interface ArticleAction

/** An event of an article's content that the screen showing it is told of (also named `ArticleAction2`). */
interface ArticleEvent
