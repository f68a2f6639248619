/*
 * Defines the string constants "disable" and "enable" at top level, and JvmName fixes the Java
 * class name as SDKConfigDataKt.
 */
@file:JvmName("SDKConfigDataKt")

package com.valnedor.sg.channel8news.content.model

const val DISABLE : String = "disable"
const val ENABLE : String = "enable"
