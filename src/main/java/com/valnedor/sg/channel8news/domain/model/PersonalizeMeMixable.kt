/*
 * Singleton Mixable whose id is this object's own Java simple class name.
 */
package com.valnedor.sg.channel8news.domain.model

object PersonalizeMeMixable : Mixable(PersonalizeMeMixable::class.java.simpleName)
