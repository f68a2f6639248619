/*
 * Lists the app theme choices: follow the system setting, light or dark.
 */
package com.valnedor.sg.channel8news.content.model.enumclass

enum class AppTheme{
    SYSTEM_DEFAULT,LIGHT,DARK
}
