package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.base.BaseLogEvent
import com.draviria.android.feature.tracking.event.model.common.Source

/**
 * The user goes on from the onboarding's notification step to allow push notifications.
 */
class OnboardingEnablePushNotifications(
    val source: Source,
) : BaseLogEvent()
