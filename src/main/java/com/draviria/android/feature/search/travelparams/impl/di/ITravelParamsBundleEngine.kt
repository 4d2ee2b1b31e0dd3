/*
 * Exposes a mutable travel-params bundle together with a read-only selected travel type.
 */
package com.draviria.android.feature.search.travelparams.impl.di

import com.draviria.android.feature.search.travelparams.impl.TravelParamsBundle
import com.draviria.android.feature.travelitinerary.domain.TravelType

interface ITravelParamsBundleEngine {
    var bundle: TravelParamsBundle
    val selectedType: TravelType
}
