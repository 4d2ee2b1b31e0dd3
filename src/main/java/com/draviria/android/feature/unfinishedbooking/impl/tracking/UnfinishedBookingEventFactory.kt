/*
 * Builds the tracking models for the unfinished-booking banner. There is one model for a data
 * load, one for a display and one for a chosen option, and each simply wraps its argument.
 */
package com.draviria.android.feature.unfinishedbooking.impl.tracking

import com.draviria.android.feature.tracking.event.model.UnfinishedBookingBannerDisplayed
import com.draviria.android.feature.tracking.event.model.UnfinishedBookingBannerOptionChosen
import com.draviria.android.feature.tracking.event.model.UnfinishedBookingDataLoaded
import com.draviria.android.feature.tracking.event.model.enums.UnfinishedBookingOption

class UnfinishedBookingEventFactory {

    fun createDataLoaded(hasData: Boolean): UnfinishedBookingDataLoaded {
        return UnfinishedBookingDataLoaded(hasData)
    }

    fun createBannerDisplayed(): UnfinishedBookingBannerDisplayed {
        return UnfinishedBookingBannerDisplayed()
    }

    /**
     * The option is passed through unchanged; the tracker chooses CANCEL or CONTINUE.
     */
    fun createBannerOptionChosen(option: UnfinishedBookingOption): UnfinishedBookingBannerOptionChosen {
        return UnfinishedBookingBannerOptionChosen(option)
    }
}
