package com.draviria.android.feature.truehiddencities.banner

import com.draviria.android.feature.truehiddencities.contract.TrueHiddenCitiesData
import kotlinx.coroutines.flow.Flow

/**
 * Exposes the true hidden cities data emitted by the banner.
 */
interface TrueHiddenCitiesBannerObserver {
    /**
     * The connector's flow is hot, and late collectors never receive earlier values.
     */
    val trueHiddenCitiesData: Flow<TrueHiddenCitiesData>
}
