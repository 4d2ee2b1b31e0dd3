package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.base.BaseLogEvent
import com.draviria.android.feature.tracking.event.model.common.Source
import com.draviria.android.feature.tracking.event.model.enums.LoggingEnum

/**
 * An onboarding step is passed over without being filled in.
 *
 * @param screen the logging name of the skipped step.
 */
class OnboardingStepSkipped(
    val source: Source,
    val screen: String,
    val reason: SkipReason,
) : BaseLogEvent() {

    enum class SkipReason(override val value: String) : LoggingEnum {
        SKIP_ACTION("skipAction"),
        ALREADY_FILLED("alreadyFilled"),
        ONBOARDING_SKIPPED("onboardingSkipped"),
    }
}
