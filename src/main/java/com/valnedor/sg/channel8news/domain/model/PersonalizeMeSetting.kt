/*
 * Stateless singleton PersonalizeSetting; every use refers to the same instance.
 */
package com.valnedor.sg.channel8news.domain.model

object PersonalizeMeSetting : PersonalizeSetting
