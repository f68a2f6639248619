/*
 * Mixable item holding a list of programs under an id supplied by the caller.
 */
package com.valnedor.sg.channel8news.domain.model

data class ProgramsMixable(override val id: String, val programs: List<Program>) : Mixable(id)
