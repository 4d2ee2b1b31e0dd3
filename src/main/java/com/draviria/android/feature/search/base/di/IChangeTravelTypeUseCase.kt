/*
 * Contract for a suspending call that sets a travel type.
 */
package com.draviria.android.feature.search.base.di

import com.draviria.android.feature.travelitinerary.domain.TravelType

interface IChangeTravelTypeUseCase {
    suspend fun setTravelType(travelType: TravelType)
}
