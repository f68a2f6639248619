/*
 * Singleton mixable whose id is its own class's simple name, so every use shares one id.
 */
package com.valnedor.sg.channel8news.domain.model

object ProgramScheduleMixable : Mixable(ProgramScheduleMixable::class.java.simpleName)
