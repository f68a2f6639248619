package com.valnedor.sg.channel8news.core.usecase.user

// A category is followed as any Followable is (its entityId is its tid): the same use cases
// under the names the category screens give them.

/** The ids of what the user follows. */
typealias FollowedIdsUseCase = TagFollowIdsUseCase

typealias FollowCategoryUseCase = FollowUseCase

typealias UnfollowCategoryUseCase = UnfollowUseCase
