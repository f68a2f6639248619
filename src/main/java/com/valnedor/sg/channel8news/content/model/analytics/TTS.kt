package com.valnedor.sg.channel8news.content.model.analytics

/**
 * The "mcs.aep.tts" object of the analytics response; nothing reads its fields.
 */
class TTS
