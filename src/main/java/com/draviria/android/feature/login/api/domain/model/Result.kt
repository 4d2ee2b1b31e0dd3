package com.draviria.android.feature.login.api.domain.model

/**
 * Outcome of a login use case: data on success, an error value otherwise.
 */
sealed interface Result<out T, out E> {
    data class Success<out T>(val data: T) : Result<T, Nothing>
    data class Error<out E>(val error: E) : Result<Nothing, E>
}
