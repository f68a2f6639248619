/*
 * Content block that carries one plain text paragraph as an immutable string.
 */
package com.valnedor.sg.channel8news.domain.model

class TextContent(val text: String) : Content
