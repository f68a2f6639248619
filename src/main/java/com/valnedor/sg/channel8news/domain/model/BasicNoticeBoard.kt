/*
 * Holds an image, a title, a subtitle and a uri for a notice board entry. None of these fields
 * override a NoticeBoard member.
 */
package com.valnedor.sg.channel8news.domain.model

class BasicNoticeBoard(
        val imageContent: ImageContent,
        val title: String,
        val subTitle: String,
        val uri: String
) : NoticeBoard
