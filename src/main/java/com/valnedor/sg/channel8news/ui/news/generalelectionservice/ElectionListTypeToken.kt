package com.valnedor.sg.channel8news.ui.news.generalelectionservice

import com.google.gson.reflect.TypeToken
import com.valnedor.sg.channel8news.domain.model.Election

// Gson type token for reading a list of elections.
private class ElectionListTypeToken : TypeToken<ArrayList<Election>>()
