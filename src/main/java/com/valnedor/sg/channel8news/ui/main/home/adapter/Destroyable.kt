/*
 * Declares a single destroy() method for classes that need explicit teardown.
 */
package com.valnedor.sg.channel8news.ui.main.home.adapter

interface Destroyable {

    fun destroy()

}
