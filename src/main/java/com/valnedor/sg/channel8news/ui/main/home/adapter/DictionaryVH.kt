/*
 * Declares one clearDictionary() method for implementing classes to provide.
 */
package com.valnedor.sg.channel8news.ui.main.home.adapter

interface DictionaryVH {

    fun clearDictionary()

}
