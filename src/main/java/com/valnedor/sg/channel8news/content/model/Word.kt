/*
 * Holds one immutable string; not a data class, so equality is by identity.
 */
package com.valnedor.sg.channel8news.content.model

class Word(val text: String)
