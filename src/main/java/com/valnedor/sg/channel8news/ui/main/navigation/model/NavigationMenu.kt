package com.valnedor.sg.channel8news.ui.main.navigation.model

/** The navigation's menu entry, one class with the adapter's. */
typealias NavigationMenu = com.valnedor.sg.channel8news.ui.main.navigation.adapter.NavigationMenu
