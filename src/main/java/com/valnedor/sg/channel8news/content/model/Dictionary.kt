/*
 * Plain holder for a looked-up word: its text, pinyin and definition strings.
 */
package com.valnedor.sg.channel8news.content.model

class Dictionary(
    val text: String,
    val pinyin: String,
    val definitions: List<String>,
    val englishDefinition: String? = null  // optional, default null
)
