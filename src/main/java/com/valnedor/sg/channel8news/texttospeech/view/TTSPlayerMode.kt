package com.valnedor.sg.channel8news.texttospeech.view

/** One article's audio, or the podcast playlist with next and previous. */
enum class TTSPlayerMode {
    SINGLE,
    PLAYLIST,
}
