package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.base.BaseLogEvent
import com.draviria.android.feature.tracking.event.model.common.Source

/**
 * The onboarding moves on to another step.
 *
 * @param screen the logging name of the step now shown.
 */
class OnboardingScreenChanged(
    val source: Source,
    val screen: String,
) : BaseLogEvent()
