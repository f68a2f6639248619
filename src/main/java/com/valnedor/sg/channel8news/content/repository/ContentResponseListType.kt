package com.valnedor.sg.channel8news.content.repository

import com.google.gson.reflect.TypeToken
import com.valnedor.sg.channel8news.content.network.response.ArticleResponse

// Gson type token for parsing a list of article content responses.
class ContentResponseListType : TypeToken<List<ArticleResponse.ContentResponse>>() {}
