/*
 * Declares turning travel parameters into search tags, returned as a set so equal tags appear
 * once.
 */
package com.draviria.android.feature.search.filtertags.api.di

import com.draviria.android.feature.search.filtertags.api.domain.SearchTag
import com.draviria.android.feature.search.travelparams.api.TravelParams

interface ISearchTagFactory {
    fun create(travelParams: TravelParams): Set<SearchTag>
}
