/*
 * Raised when a plain tag arrives in a place where a Topic was required.
 */
package com.valnedor.sg.channel8news.domain.model

class TagNotTopicException : Exception("A tag was received where a topic was expected.")
