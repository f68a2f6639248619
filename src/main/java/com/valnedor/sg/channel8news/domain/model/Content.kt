package com.valnedor.sg.channel8news.domain.model

/**
 * Content is just a marker interface.
 */
interface Content
