package com.draviria.android.initialization.connector

import com.draviria.android.core.model.ActivityNavigable

/**
 * Interface for emitting the result of the onboarding flow.
 */
interface OnboardingResultEmitter {

    /**
     * Emits result from Onboarding flow.
     *
     * @param navigable [ActivityNavigable]
     */
    fun emitResult(navigable: ActivityNavigable)
}
