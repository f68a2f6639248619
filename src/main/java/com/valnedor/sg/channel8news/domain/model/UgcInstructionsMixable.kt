/*
 * Singleton Mixable keyed by its own simple class name, so the whole program has exactly one
 * instance of this item.
 */
package com.valnedor.sg.channel8news.domain.model

object UgcInstructionsMixable : Mixable(UgcInstructionsMixable::class.java.simpleName)
