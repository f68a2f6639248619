/*
 * Content block that carries the standfirst text as a single immutable string.
 */
package com.valnedor.sg.channel8news.domain.model

class StandfirstContent(val text: String) : Content
