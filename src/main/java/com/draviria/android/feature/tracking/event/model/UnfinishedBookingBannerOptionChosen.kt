/*
 * Logs which unfinished booking banner option was picked, as one UnfinishedBookingOption value.
 */
package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.base.BaseLogEvent
import com.draviria.android.feature.tracking.event.model.enums.UnfinishedBookingOption

class UnfinishedBookingBannerOptionChosen(
    val option: UnfinishedBookingOption
) : BaseLogEvent()
