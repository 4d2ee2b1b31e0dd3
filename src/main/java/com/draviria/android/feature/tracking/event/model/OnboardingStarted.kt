package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.base.BaseLogEvent
import com.draviria.android.feature.tracking.event.model.common.Source

/**
 * The onboarding is shown, opened from the source.
 */
class OnboardingStarted(
    val source: Source,
) : BaseLogEvent()
