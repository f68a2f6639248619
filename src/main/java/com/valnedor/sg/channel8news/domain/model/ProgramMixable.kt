/*
 * Wraps a Program as a mixable whose id is the program's uuid, forwarding all Program members.
 */
package com.valnedor.sg.channel8news.domain.model

data class ProgramMixable(val program: Program) : Mixable(program.uuid), Program by program
