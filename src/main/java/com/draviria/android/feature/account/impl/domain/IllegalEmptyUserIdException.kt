package com.draviria.android.feature.account.impl.domain

/**
 * The server gave a signed-in user without a user id.
 */
class IllegalEmptyUserIdException : IllegalStateException("User id is empty.")
