/*
 * Exception carrying no message or cause, so its type alone identifies the failure.
 */
package com.valnedor.sg.channel8news.domain.model

class ResourceNotFoundException : Exception()
