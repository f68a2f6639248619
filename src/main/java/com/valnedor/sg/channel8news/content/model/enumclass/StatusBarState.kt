/*
 * Lists the status bar states, covering named colours plus dark, light and transparent.
 */
package com.valnedor.sg.channel8news.content.model.enumclass

enum class StatusBarState {
    WHITE,PINK,YELLOW,BLUE,BLACK,DARK,LIGHT,TRANSPARENT,GREEN
}
