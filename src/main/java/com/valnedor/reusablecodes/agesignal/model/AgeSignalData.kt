/*
 * A status code plus optional age bounds, each null unless supplied.
 */
package com.valnedor.reusablecodes.agesignal.model

data class AgeSignalData(val userStatus: Int, val ageLower: Int? = null, val ageUpper: Int? = null)
