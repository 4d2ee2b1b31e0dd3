package com.draviria.android.feature.truehiddencities.banner

import com.draviria.android.feature.truehiddencities.contract.TrueHiddenCitiesData

/**
 * Emits the true hidden cities data of the banner.
 */
interface TrueHiddenCitiesBannerEmitter {
    /**
     * A plain, non-suspending call, so the implementation decides whether delivery is guaranteed.
     */
    fun emit(trueHiddenCitiesData: TrueHiddenCitiesData)
}
