/*
 * Wraps the nomad payload under the single property createRecentSearchNomad, used as the request's
 * arguments.
 */
package com.draviria.android.feature.search.recentsearches.impl.network.request

import androidx.annotation.Keep

@Keep
class CreateRecentSearchNomadArguments(
    val createRecentSearchNomad: CreateRecentSearchNomad
)
