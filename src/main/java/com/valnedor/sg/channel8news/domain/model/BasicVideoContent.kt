/*
 * Sealed base that adds nothing beyond the VideoContent interface.
 */
package com.valnedor.sg.channel8news.domain.model

sealed class BasicVideoContent : VideoContent {

}
