/*
 * True only when a Response is a Success whose data is not null.
 */
package com.valnedor.sg.channel8news.domain.model

val Response<*>.succeeded get() = this is Response.Success<*> && this.data != null
