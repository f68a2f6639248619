/*
 * Top-level rewards reply where only the user object is read.
 */
package com.valnedor.sg.channel8news.data.user.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
data class MeRewardsResponse(
    val user: MeRewardsUserData?
)
