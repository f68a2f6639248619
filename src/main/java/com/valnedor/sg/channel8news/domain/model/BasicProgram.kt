/*
 * Implements Program as an immutable record of a show. It keeps the schedule as two strings,
 * scheduledDays and scheduledTime, which are stored as given and never parsed. isDescriptionHtml
 * tells callers whether description holds HTML, and the list of ProgramSection values holds the
 * program's content groups.
 */
package com.valnedor.sg.channel8news.domain.model

class BasicProgram(
        override val nid: Int,
        override val uuid: String,
        override val title: String,
        override val cover: ImageContent,
        override val description: String,
        override val isDescriptionHtml: Boolean,
        override val channel: String,
        override val tags: List<Tag>,
        override val scheduledDays: String,
        override val scheduledTime: String,
        override val lastUpdated: Long,
        override val publishedTime: Long,
        override val shouldShowWeb: Boolean,
        override val path: String,
        override val programSections: List<ProgramSection>
) : Program
