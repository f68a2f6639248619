/*
 * Declares an empty class whose companion object has no members.
 */
package com.valnedor.sg.channel8news.utils

class AppRouter {
    companion object
}
