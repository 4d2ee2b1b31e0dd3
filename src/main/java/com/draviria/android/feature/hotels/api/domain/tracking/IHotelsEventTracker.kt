/*
 * Reports hotel analytics events: the web view being shown and a search being submitted with its
 * parameters and guest counts.
 */
package com.draviria.android.feature.hotels.api.domain.tracking

import com.draviria.android.feature.hotels.api.domain.IHotelsParams
import com.draviria.android.feature.tracking.event.model.common.Source

interface IHotelsEventTracker {

    /**
     * This Source comes from the tracking module, not IHotelsParams.Source.
     */
    fun trackHotelsWebViewDisplayed(source: Source)

    fun trackSearchClicked(
        hotelParams: IHotelsParams,
        city: String,
        adultsCount: Int,
        childrenCount: Int
    )
}
