/*
 * Holder for one optional, mutable Election, which is null until assigned.
 */
package com.valnedor.sg.channel8news.domain.model

class ElectionDetail {

    var election: Election? = null

}
