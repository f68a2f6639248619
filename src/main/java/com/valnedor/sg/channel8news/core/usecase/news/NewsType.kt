package com.valnedor.sg.channel8news.core.usecase.news

/** Which news list a request is for. */
enum class NewsType { Latest, General }
