/*
 * Either a Success holding data or an Error; Nothing lets each fit any Result.
 */
package com.draviria.android.login.domain.model

sealed class Result<out T, out U> {

    data class Success<out T>(val data: T) : Result<T, Nothing>()
    data class Error<out U>(val error: U) : Result<Nothing, U>()
}
