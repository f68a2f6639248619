/*
 * Fixed CategorySummary holding English and Chinese names and a path.
 */
package com.valnedor.sg.channel8news.domain.model

class HardCategorySummary(
    override val englishName: String,
    override val chineseName: String,
    override val path: String
) : CategorySummary
