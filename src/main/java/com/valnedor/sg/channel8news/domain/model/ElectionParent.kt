/*
 * Holder with one nullable, writable Election field, starting null.
 */
package com.valnedor.sg.channel8news.domain.model

class ElectionParent {

    var election: Election? = null

}
