/*
 * Contract for writing a tag's values into search parameters or restoring their defaults.
 */
package com.draviria.android.feature.search.filtertags.api.domain

import com.draviria.android.feature.search.travelparams.api.TravelParams

interface ISearchTag {
    fun modify(travelParams: TravelParams): TravelParams
    fun reset(travelParams: TravelParams): TravelParams
}
