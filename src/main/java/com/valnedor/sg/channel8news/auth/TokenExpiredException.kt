/*
 * Exception type whose class alone marks the expired-token condition.
 */
package com.valnedor.sg.channel8news.auth

class TokenExpiredException : Exception("")
