package com.valnedor.sg.channel8news

/** The attribute sets that the Koin generation's widgets read (R.styleable under the names they use). */
object StyleableAttrs {
    @JvmField val SectionSeparatorView: IntArray = R.styleable.SectionSeparatorView
}
