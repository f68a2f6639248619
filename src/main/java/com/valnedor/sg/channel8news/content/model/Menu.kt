/*
 * Base type for serializable menu entries, each keyed by a uuid subclasses can override.
 */
package com.valnedor.sg.channel8news.content.model

import java.io.Serializable

abstract class Menu(open val uuid: String) : Serializable
