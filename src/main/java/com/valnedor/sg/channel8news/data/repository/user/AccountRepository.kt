package com.valnedor.sg.channel8news.data.repository.user

/** The signed-in account, which the sign-in screens look up: the user repository under another name. */
typealias AccountRepository = com.valnedor.sg.channel8news.core.usecase.user.UserRepository
