package com.draviria.android.feature.search.base.network

import com.draviria.android.feature.search.base.domain.EitherResult
import com.draviria.android.feature.search.base.extension.mapRetrographErrors
import com.draviria.mobile.retrograph.model.Error
import java.io.IOException
import retrofit2.HttpException

/**
 * Turns the ways a search request fails (transport, GraphQL errors, an app error in the answer,
 * an answer of no known kind) into a failed [EitherResult].
 */
class GraphQLErrorFactory {

    /** An error the server answers inside the data. */
    interface AppError {
        val code: String?
        val message: String?
    }

    /** IOException has no code; HttpException's status is its code ("404"). */
    fun <Type> createRetrofit(exception: Exception): EitherResult<Type> = when (exception) {
        is IOException -> EitherResult.failure(null, "IOException", exception.message)
        is HttpException -> EitherResult.failure(exception.code().toString(), "HttpException", exception.message())
        else -> EitherResult.failure(null, exception::class.java.simpleName, exception.message)
    }

    fun <Type> createRetrograph(errors: List<Error>): EitherResult<Type> =
        EitherResult.failure(null, "GraphQL error", errors.mapRetrographErrors())

    fun <Type> createUmbrella(error: AppError): EitherResult<Type> =
        EitherResult.failure(error.code, null, error.message)

    fun <Type> createUnknown(result: Any?): EitherResult<Type> =
        EitherResult.failure(null, "Unknown result", "Unknown result type $result")
}
