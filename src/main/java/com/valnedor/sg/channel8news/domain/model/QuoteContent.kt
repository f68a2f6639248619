/*
 * Content item carrying quoted text as a plain string.
 */
package com.valnedor.sg.channel8news.domain.model

class QuoteContent(val text: String) : Content
