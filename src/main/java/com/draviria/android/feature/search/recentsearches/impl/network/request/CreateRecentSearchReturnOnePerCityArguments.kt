/*
 * Wraps a CreateRecentSearchReturn as the argument of the one-per-city return mutation.
 */
package com.draviria.android.feature.search.recentsearches.impl.network.request

import androidx.annotation.Keep

@Keep
internal class CreateRecentSearchReturnOnePerCityArguments(
    val createRecentSearchReturnOnePerCity: CreateRecentSearchReturn
)
