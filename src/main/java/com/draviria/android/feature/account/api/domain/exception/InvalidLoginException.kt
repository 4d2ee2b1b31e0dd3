package com.draviria.android.feature.account.api.domain.exception

/**
 * Common parent so callers can catch every rejected sign-in at once.
 */
abstract class InvalidLoginException(message: String?) : Exception(message)
