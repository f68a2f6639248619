/*
 * Declares a URL query string constant that only this file can see.
 */
package com.valnedor.sg.channel8news.domain.model

private const val WEB_APP_QUERY = "?isApp=1"
