package com.valnedor.sg.channel8news

/** The ids of the views that the Koin generation's widgets look up (R.id under the names they use). */
object ViewIds {
    val sectionSeparatorTitleTextView = R.id.sectionSeparatorTitleTextView
    val rectangleShape = R.id.rectangleShape
    val circleShape = R.id.circleShape
}
