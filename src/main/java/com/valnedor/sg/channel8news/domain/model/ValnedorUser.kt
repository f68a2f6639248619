/*
 * Plain User implementation holding fullName, email, avatarUrl, gender and dob as strings,
 * compared by reference.
 */
package com.valnedor.sg.channel8news.domain.model

class ValnedorUser(override val fullName: String,
                    override val email: String,
                    override val avatarUrl: String,
                    override val gender: String,
                    override val dob: String) : User
