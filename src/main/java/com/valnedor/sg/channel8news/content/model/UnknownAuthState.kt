/*
 * Stateless singleton AuthState subtype, so every reference shares one instance.
 */
package com.valnedor.sg.channel8news.content.model

object UnknownAuthState : AuthState()
