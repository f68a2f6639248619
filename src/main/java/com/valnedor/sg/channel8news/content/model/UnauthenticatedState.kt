/*
 * A single stateless AuthState value; every reference to it is the same instance.
 */
package com.valnedor.sg.channel8news.content.model

object UnauthenticatedState : AuthState()
