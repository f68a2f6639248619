/*
 * Plain holder of optional string fields that all default to nothing, plus named constants for the
 * progress and type values the code compares or sends.
 */
package com.valnedor.sg.channel8news.content.model

data class PostMessageData(
    val title: String?,
    val author: String?,
    val progress: String?,
    val puzzleType: String?,
    val id: String?,
    val date: String?,
    val timeTaken: String?,
    val type: String?,
    val series: String?

) {
    companion object {
        /**
         * Constants named PROGRESS_ go with the progress field, and those named TYPE_ go with the
         * type field.
         */
        const val PROGRESS_PUZZLE_LOADED = "puzzleLoaded"
        const val PROGRESS_PUZZLE_COMPLETED = "puzzleCompleted"
        const val TYPE_PICKER_SHOWN = "PICKER_SHOWN"
        const val TYPE_PUZZLE_SELECTED = "PUZZLE_SELECTED"
    }
}
