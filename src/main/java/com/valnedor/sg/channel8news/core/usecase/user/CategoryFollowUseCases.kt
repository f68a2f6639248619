package com.valnedor.sg.channel8news.core.usecase.user

// A category is followed as any Followable is (its entityId is its tid): the same use cases
// under the names the category screens give them.

/** The term ids of what the user follows (special reports are kept apart). */
typealias FollowedIdsUseCase = TagFollowIdsUseCase

typealias FollowCategoryUseCase = FollowUseCase

typealias UnfollowCategoryUseCase = UnfollowUseCase
