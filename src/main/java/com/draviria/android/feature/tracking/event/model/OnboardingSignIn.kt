package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.base.BaseLogEvent
import com.draviria.android.feature.tracking.event.model.common.Source

/**
 * The user signs in from the onboarding opened from the source.
 */
class OnboardingSignIn(
    val source: Source,
) : BaseLogEvent()
