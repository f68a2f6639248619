package com.valnedor.sg.channel8news.content.model

/**
 * Base class for all content
 */
sealed class Content : FontVariable<Content>
