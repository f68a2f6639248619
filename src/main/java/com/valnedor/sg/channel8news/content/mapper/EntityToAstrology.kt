package com.valnedor.sg.channel8news.content.mapper

import com.valnedor.sg.channel8news.content.database.entities.AstrologyDetailsEntity
import com.valnedor.sg.channel8news.content.database.entities.AstrologyEntity
import com.valnedor.sg.channel8news.ui.astrology.adapter.Astrology
import com.valnedor.sg.channel8news.ui.astrology.adapter.AstrologyDetails
import com.valnedor.sg.channel8news.ui.astrology.adapter.TYPE_HOROSCOPE
import com.valnedor.sg.channel8news.ui.astrology.adapter.TYPE_ZODIAC

/**
 * A landing entry: its parent term tells zodiac from horoscope, and its related content id is the
 * details entry it opens. The term name is its only name, so both names show it.
 */
fun AstrologyEntity.toAstrology(): Astrology = Astrology(
    type = if (parentTerm.equals("Horoscope", ignoreCase = true)) TYPE_HOROSCOPE else TYPE_ZODIAC,
    icon = image,
    chineseName = termName,
    englishName = termName,
    detailsId = relatedContentId
)

/**
 * The stored content bodies are the today, week and month predictions, in that order.
 */
fun AstrologyDetailsEntity.toAstrologyDetails(): AstrologyDetails = AstrologyDetails(
    id = id,
    type = type?.toIntOrNull() ?: TYPE_ZODIAC,
    shortTitle = shortTitle,
    icon = icon,
    chineseName = name.orEmpty(),
    englishName = name.orEmpty(),
    todayPrediction = content?.getOrNull(0),
    weekPrediction = content?.getOrNull(1),
    monthPrediction = content?.getOrNull(2),
    link = link.orEmpty(),
    uuid = uuid
)
