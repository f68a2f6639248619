/*
 * NoticeBoard variant carrying its description as an HTML string.
 */
package com.valnedor.sg.channel8news.domain.model

class HtmlNoticeBoard(val htmlDescription: String) : NoticeBoard
