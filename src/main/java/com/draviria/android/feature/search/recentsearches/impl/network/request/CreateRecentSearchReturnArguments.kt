/*
 * Wraps a CreateRecentSearchReturn as the argument of the plain return mutation.
 */
package com.draviria.android.feature.search.recentsearches.impl.network.request

import androidx.annotation.Keep

@Keep
internal class CreateRecentSearchReturnArguments(val createRecentSearchReturn: CreateRecentSearchReturn)
