package com.valnedor.sg.channel8news.fast.models

/** What the FAST screen shows: its cards, or a loading, empty, error or timeout state. */
enum class FastContentState {
    LOADING,
    CONTENT,
    EMPTY,
    ERROR,
    TIMEOUT
}
