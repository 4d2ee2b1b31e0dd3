/*
 * Builds the rate-me shown and input events, always with the app store screen and the given
 * source. The input event maps isPositive true to RateValue.YES and false to NO.
 */
package com.draviria.android.feature.rate.impl.domain.tracking

import com.draviria.android.feature.tracking.event.model.AppRateMeInput
import com.draviria.android.feature.tracking.event.model.AppRateMeShown
import com.draviria.android.feature.tracking.event.model.common.Source
import com.draviria.android.feature.tracking.event.model.enums.RateScreen
import com.draviria.android.feature.tracking.event.model.enums.RateValue

/**
 * Builds the rate-me tracking events; the prompt has the one store screen.
 */
class RateEventFactory {

    fun createRateMeShown(source: Source) = AppRateMeShown(RateScreen.APP_STORE, source)

    fun createRateMeInput(source: Source, isPositive: Boolean) =
        AppRateMeInput(RateScreen.APP_STORE, if (isPositive) RateValue.YES else RateValue.NO, source)
}
