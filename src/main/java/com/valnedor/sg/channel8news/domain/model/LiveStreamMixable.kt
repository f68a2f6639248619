/*
 * Wraps a LiveStream so it can sit in a mixed list as a Mixable keyed by the stream's uuid, and
 * forwards all fourteen LiveStream properties to it. Each getter rereads the wrapped object on
 * every access instead of copying values. As a data class, its equality and hashCode rest only on
 * the wrapped liveStream.
 */
package com.valnedor.sg.channel8news.domain.model

data class LiveStreamMixable(val liveStream: LiveStream) : Mixable(liveStream.uuid), LiveStream {
        override val startTime: Long
            get() = liveStream.startTime
        override val endTime: Long
            get() = liveStream.endTime
        override val specialReport: SpecialReport
            get() = liveStream.specialReport
        override val path: String
            get() = liveStream.path
        override val nid: Int
            get() = liveStream.nid
        override val lastUpdated: Long
            get() = liveStream.lastUpdated
        override val isRecurring: Boolean
            get() = liveStream.isRecurring
        /**
         * The Mixable id is stored once at construction, while this getter rereads liveStream.uuid
         * each time, so the two agree only while that uuid stays the same.
         */
        override val uuid: String
            get() = liveStream.uuid
        override val title: String
            get() = liveStream.title
        override val program: Program
            get() = liveStream.program
        override val shouldShowBackground: Boolean
            get() = liveStream.shouldShowBackground
        override val shouldShowTimer: Boolean
            get() = liveStream.shouldShowTimer
        override val publishedTime: Long
            get() = liveStream.publishedTime
        override val liveStreamContent: OoyalaContent
            get() = liveStream.liveStreamContent
    }
