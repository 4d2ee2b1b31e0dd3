/*
 * Maps the cabin class chosen in TravelParams to the request model CabinClassInput, translating
 * the domain CabinClass into the network CabinClassType and passing mixedCabinClasses through
 * unchanged.
 */
package com.draviria.android.feature.search.results.impl.network.factory

import com.draviria.android.feature.search.results.impl.network.model.common.CabinClassType
import com.draviria.android.feature.search.results.impl.network.model.request.CabinClassInput
import com.draviria.android.feature.search.travelparams.api.TravelParams
import com.draviria.android.feature.travelitinerary.domain.CabinClass

class CabinClassInputFactory {
    fun create(travelParams: TravelParams): CabinClassInput {
        val cabinClass = when (travelParams.cabinClass) {
            // This branch is checked first, so whichever CabinClass equals the default is sent as
            // null, meaning no cabin type in the request, and that value's own branch below is
            // never reached.
            TravelParams.Default.CABIN_CLASS -> null
            CabinClass.ECONOMY -> CabinClassType.ECONOMY
            CabinClass.PREMIUM_ECONOMY -> CabinClassType.PREMIUM_ECONOMY
            CabinClass.BUSINESS -> CabinClassType.BUSINESS
            CabinClass.FIRST_CLASS -> CabinClassType.FIRST_CLASS
        }
        return CabinClassInput(cabinClass, travelParams.mixedCabinClasses)
    }
}
