package com.valnedor.sg.channel8news.ui.livebulletin

/** The live bulletin's sections: today's feed and yesterday's. */
enum class BulletinSection { TODAY, YESTERDAY }
