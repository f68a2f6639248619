/*
 * Two sort directions, each given its own name as a constructor string.
 */
package com.valnedor.sg.channel8news.inbox

enum class OrderBy(value: String) {
    DESC("DESC"),
    ASC("ASC");
}
