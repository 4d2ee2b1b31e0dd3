/*
 * Either a success's data (T) or an error (U); Nothing with out lets each case fit any Result.
 */
package com.draviria.android.feature.login.api.domain.model

sealed class Result<out T, out U> {
    data class Success<out T>(val data: T) : Result<T, Nothing>()
    data class Error<out U>(val error: U) : Result<Nothing, U>()
}
