/*
 * Tracking event carrying the rating screen, the yes-or-no value picked and its source, built on
 * BaseLogEvent.
 */
package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.base.BaseLogEvent
import com.draviria.android.feature.tracking.event.model.common.Source
import com.draviria.android.feature.tracking.event.model.enums.RateScreen
import com.draviria.android.feature.tracking.event.model.enums.RateValue

class AppRateMeInput(
    val screen: RateScreen,
    val value: RateValue,
    val source: Source,
) : BaseLogEvent()
