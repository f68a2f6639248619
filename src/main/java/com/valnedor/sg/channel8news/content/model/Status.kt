/*
 * Names four states, SUCCESS, ERROR, LOADING and TIMEOUT, with no data attached.
 */
package com.valnedor.sg.channel8news.content.model

enum class Status {
    SUCCESS,
    ERROR,
    LOADING,
    TIMEOUT,
}
