package com.valnedor.sg.channel8news.data.interactor.livebulletin

import com.valnedor.sg.channel8news.data.content.cms.source.remote.CmsSource

/** The live bulletin's feed items of yesterday, newest first. */
class YesterdayRepository(cms: CmsSource) : TodayRepository(cms, daysAgo = 1)
