package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.base.BaseLogEvent
import com.draviria.android.feature.tracking.event.model.common.Source

/**
 * The user finishes the onboarding opened from the source.
 */
class OnboardingFinished(
    val source: Source,
) : BaseLogEvent()
