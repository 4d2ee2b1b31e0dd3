/*
 * Models the result of creating a recent search as a sealed type that is either a success payload
 * or an app error. Each variant has its own generated Moshi adapter.
 */
package com.draviria.android.feature.search.recentsearches.impl.network.response

import com.draviria.android.feature.search.base.network.GraphQLErrorFactory
import com.draviria.mobile.retrograph.annotation.Union
import com.squareup.moshi.JsonClass

/**
 * The annotation lists exactly the two subclasses below as the possible shapes of this value.
 */
@Union(
    unionTypes = [
        RecentSearchCreationResult.RecentSearchCreation::class,
        RecentSearchCreationResult.AppError::class
    ]
)
@JsonClass(generateAdapter = true)
sealed class RecentSearchCreationResult {

    @JsonClass(generateAdapter = true)
    data class AppError(
        override val code: String?,
        override val message: String?
    ) : RecentSearchCreationResult(), GraphQLErrorFactory.AppError

    @JsonClass(generateAdapter = true)
    data class RecentSearchCreation(
        val created: Boolean?
    ) : RecentSearchCreationResult()
}
