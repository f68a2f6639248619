/*
 * Roots the authentication states; being sealed, its subclasses must share this package and
 * module.
 */
package com.valnedor.sg.channel8news.content.model

sealed class AuthState
