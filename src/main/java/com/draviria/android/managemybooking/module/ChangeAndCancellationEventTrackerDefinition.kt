/*
 * Builds a ChangeAndCancellationEventTracker for Koin from two dependencies resolved in the
 * calling scope: its event factory and the shared BaseEventHelper.
 */
package com.draviria.android.managemybooking.module

import com.draviria.android.core.helper.BaseEventHelper
import com.draviria.android.managemybooking.tracking.ChangeAndCancellationEventFactory
import com.draviria.android.managemybooking.tracking.ChangeAndCancellationEventTracker
import org.koin.core.definition.Definition

/**
 * Arguments are positional, so the two get calls must follow the constructor's parameter order.
 */
internal val changeAndCancellationEventTrackerDefinition: Definition<ChangeAndCancellationEventTracker> = {
    ChangeAndCancellationEventTracker(
        get<ChangeAndCancellationEventFactory>(),
        get<BaseEventHelper>()
    )
}
