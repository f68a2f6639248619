/*
 * Features a program, using its uuid as id and its cover as image.
 */
package com.valnedor.sg.channel8news.domain.model

class FeaturedProgram(val program: Program): FeaturedImageContent, Program by program {
    override val id: String
        get() = program.uuid

    override val imageCover: ImageContent
        get() = program.cover
}
