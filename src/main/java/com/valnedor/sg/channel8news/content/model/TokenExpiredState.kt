/*
 * Singleton AuthState subtype, so every reference is one shared instance.
 */
package com.valnedor.sg.channel8news.content.model

object TokenExpiredState : AuthState()
