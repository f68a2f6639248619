/*
 * Passes an empty string to Mixable; data-class equality compares only the election list.
 */
package com.valnedor.sg.channel8news.domain.model

data class ElectionMixable(val electionDetail : List<Election>) : Mixable("")
