/*
 * Forwards every AltetraContent member, including isBookmarked writes, to the wrapped instance.
 */
package com.valnedor.sg.channel8news.domain.model

class EpisodeAltetraContent(altetraContent: AltetraContent) : AltetraContent by altetraContent
