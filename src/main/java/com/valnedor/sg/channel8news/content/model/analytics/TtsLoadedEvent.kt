/*
 * Declares an empty class with no members, fields or constructor parameters.
 */
package com.valnedor.sg.channel8news.content.model.analytics

class TtsLoadedEvent
