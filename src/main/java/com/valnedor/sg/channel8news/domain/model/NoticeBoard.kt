/*
 * Empty marker interface with no members to implement.
 */
package com.valnedor.sg.channel8news.domain.model

interface NoticeBoard
