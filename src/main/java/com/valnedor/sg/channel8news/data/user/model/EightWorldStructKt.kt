/*
 * Turns bookmarkable and followable domain objects into EightWorldStruct entries flagged as
 * deleted or kept.
 */
@file:JvmName("EightWorldStructKt")

package com.valnedor.sg.channel8news.data.user.model

import com.valnedor.sg.channel8news.domain.model.Bookmarkable
import com.valnedor.sg.channel8news.domain.model.Followable

fun Bookmarkable.toEightWorldStruct(isDeleted: Boolean): EightWorldStruct? {
    // entityId is converted to text with toString, and both date fields stay null.
    return EightWorldStruct(path, uuid, entityId.toString(), deleted = isDeleted)
}

fun Followable.toEightWorldStruct(isDeleted: Boolean): EightWorldStruct? {
    return EightWorldStruct(path, uuid, entityId.toString(), deleted = isDeleted)
}
