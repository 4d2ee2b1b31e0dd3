/*
 * Tracking event holding only the rating screen and source, with no answer value, built on
 * BaseLogEvent.
 */
package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.base.BaseLogEvent
import com.draviria.android.feature.tracking.event.model.common.Source
import com.draviria.android.feature.tracking.event.model.enums.RateScreen

class AppRateMeShown(
    val screen: RateScreen,
    val source: Source,
) : BaseLogEvent()
