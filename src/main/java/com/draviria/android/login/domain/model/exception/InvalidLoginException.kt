/*
 * Shared base so callers can catch these login failures together.
 */
package com.draviria.android.login.domain.model.exception

abstract class InvalidLoginException(message: String?) : Exception(message)
