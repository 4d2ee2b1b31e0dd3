/*
 * Turns Retrofit exceptions, GraphQL error lists, app errors and unexpected results into
 * EitherResult failures with an optional code, a type label and a message, generic in the success
 * type so they fit any expected result.
 */
package com.draviria.android.search.network

import com.draviria.android.search.model.EitherResult
import retrofit2.HttpException
import java.io.IOException

class GraphQLErrorFactory {

    interface AppError {
        val code: String?
        val message: String?
    }

    /**
     * HttpException supplies its status as the code, so a 404 becomes "404"; IOException and other
     * exceptions get a null code, the latter labelled by their simple class name.
     */
    fun <Type> createRetrofit(exception: Exception): EitherResult<Type> {
        val error = when (exception) {
            is IOException -> EitherResult.Error(
                null,
                "IOException",
                exception.message,
            )

            is HttpException -> EitherResult.Error(
                exception.code().toString(),
                "HttpException",
                exception.message(),
            )

            else -> EitherResult.Error(
                null,
                exception::class.java.simpleName,
                exception.message,
            )
        }
        return EitherResult.failure(error)
    }

    /**
     * Each error becomes its message plus its locations, e.g. "Bad field at [3, 5] [7, 1]", and
     * errors are joined with "; ".
     */
    fun <Type> createRetrograph(errors: List<com.draviria.mobile.retrograph.model.Error>) = EitherResult.failure<Type>(
        null,
        "GraphQL error",
        errors
            .joinToString("; ") { error ->
                val locations = error.locations.joinToString(" ") { location ->
                    "[${location.line}, ${location.column}]"
                }
                "${error.message} at $locations"
            }
    )

    fun <Type> createUmbrella(error: AppError) = EitherResult.failure<Type>(
        error.code,
        null,
        error.message,
    )

    fun <Type> createUnknown(result: Any?) = EitherResult.failure<Type>(
        null,
        "Unknown result",
        "Unknown result type $result",
    )
}
