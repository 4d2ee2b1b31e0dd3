package com.draviria.android.feature.account.impl.domain.exception

import com.draviria.android.feature.account.api.domain.exception.InvalidLoginException

/**
 * The server gave no user for a token; the message joins its GraphQL errors.
 */
class InvalidUserInfoException(message: String?) : InvalidLoginException(message)
