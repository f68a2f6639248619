/*
 * Plain immutable holder implementing CategorySummary, with both names and the path.
 */
package com.valnedor.sg.channel8news.domain.model

class SoftCategorySummary(
        override val englishName: String,
        override val chineseName: String,
        override val path: String
) : CategorySummary
