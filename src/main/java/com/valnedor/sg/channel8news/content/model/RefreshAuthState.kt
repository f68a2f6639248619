package com.valnedor.sg.channel8news.content.model

/**
 * Declares a single AuthState instance with no data, so every reference points to the same object.
 */
object RefreshAuthState : AuthState()
