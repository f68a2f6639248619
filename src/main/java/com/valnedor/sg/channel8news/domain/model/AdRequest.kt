/*
 * Pairs an optional ad format with an optional placement for one ad.
 */
package com.valnedor.sg.channel8news.domain.model

class AdRequest(val adType: AdType?, val adPlacement: AdPlacement?)
